// Stand-in for the Google consent SDK's ConsentForm: a plain list dialog with the options the
// builder asked for. A choice stores the status (ad-free keeps the stored one) and reports
// onConsentFormClosed; load and open are reported posted to the main looper.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ConsentFormListener listener;
    private final boolean personalizedOption;
    private final boolean nonPersonalizedOption;
    private final boolean adFreeOption;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        personalizedOption = builder.personalizedOption;
        nonPersonalizedOption = builder.nonPersonalizedOption;
        adFreeOption = builder.adFreeOption;
    }

    /** Nothing to fetch: reports the form loaded. */
    public void load() {
        // Never reports onConsentFormError, which the SDK's load does when fetching the form
        // fails.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onConsentFormLoaded();
            }
        });
    }

    /**
     * The SDK's show() reports onConsentFormError unless load() has finished; this shows the
     * dialog at once, whether or not load() ran.
     */
    public void show() {
        final List<String> labels = new ArrayList<>();
        final List<ConsentStatus> choices = new ArrayList<>();
        if (personalizedOption) {
            labels.add("Personalized ads");
            choices.add(ConsentStatus.PERSONALIZED);
        }
        if (nonPersonalizedOption) {
            labels.add("Non-personalized ads");
            choices.add(ConsentStatus.NON_PERSONALIZED);
        }
        if (adFreeOption) {
            labels.add("Ad-free version");
            choices.add(null);
        }
        new AlertDialog.Builder(context)
                .setTitle("Ads consent")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConsentInformation information = ConsentInformation.getInstance(context);
                        ConsentStatus choice = choices.get(which);
                        if (choice != null) {
                            information.setConsentStatus(choice);
                        }
                        if (listener != null) {
                            listener.onConsentFormClosed(information.getConsentStatus(), choice == null);
                        }
                    }
                })
                .show();
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onConsentFormOpened();
            }
        });
    }

    public static class Builder {

        private final Context context;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;
        private boolean adFreeOption;

        /** The privacy policy URL is not shown by this stand-in. */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFreeOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
