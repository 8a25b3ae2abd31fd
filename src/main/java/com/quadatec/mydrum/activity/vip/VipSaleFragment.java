/*
 * Builds the sale page from the same JSON values VipActivity reads. Before datefrom it shows the
 * vip_sale_1 to vip_sale_3 texts, and afterwards vip_sale_4 to vip_sale_6; both sets are filled
 * with the percent value. When VipActivity.saleNotStarted is true, it starts a SaleCountdownTimer
 * toward VipActivity.saleStartTime. Each tick comes back through updateCountdown, which writes an
 * hh:mm:ss string, and onDestroy cancels the timer.
 */
package com.quadatec.mydrum.activity.vip;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class VipSaleFragment extends Fragment {

    ImageView iconView;
    TextView titleView;
    TextView contentView;
    TextView content2View;
    TextView countdownView;

    SimpleDateFormat dateFormat;

    CountDownTimer countDownTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_sale, container ,false);
        // This must be created before bindSaleContent, which parses with it; bindViews must also
        // run first, because bindSaleContent writes to all five views.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        bindViews(view);
        bindSaleContent();

        return view;
    }

    private void bindSaleContent() {
        try {

            iconView.setImageResource(R.drawable.ic_vip_sale);

            // Parsed as midnight at the start of the datefrom day, in the default time zone.
            long dateFrom = dateFormat.parse(AppUtils.getJsonValue(getActivity(), "datefrom")).getTime();
            long dateNow = System.currentTimeMillis();

            // If datefrom fails to parse, the catch below is reached. In that case only the icon
            // is set, and the texts and countdown visibility stay as the layout defines them.
            if (dateNow < dateFrom) {
                titleView.setText(getString(R.string.vip_sale_1));
                contentView.setText(getString(R.string.vip_sale_2, AppUtils.getJsonValue(getActivity(), "percent")));
                content2View.setText(getString(R.string.vip_sale_3));
            } else {
                titleView.setText(getString(R.string.vip_sale_4));
                contentView.setText(getString(R.string.vip_sale_5, AppUtils.getJsonValue(getActivity(), "percent")));
                content2View.setText(getString(R.string.vip_sale_6));
            }

            // The countdown follows VipActivity's static flag, set when the activity loaded, not
            // the comparison above.
            if (!VipActivity.saleNotStarted) {
                countdownView.setVisibility(View.GONE);
            } else {
                try {
                    countdownView.setVisibility(View.VISIBLE);

                    // For example, 90 s before the start this is 90000, giving a tick about every
                    // 1000 ms.
                    long millisInFuture = VipActivity.saleStartTime - System.currentTimeMillis();
                    long countDownInterval = 1000;

                    countDownTimer = new SaleCountdownTimer(this, millisInFuture, countDownInterval).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hours are not capped at 24. For 90061000 ms, hours is 25; the remaining 61000 ms gives 1
     * minute, and the last 1000 ms gives 1 second, shown as 25:01:01. Values under 10 get a
     * leading zero.
     */
    void updateCountdown(long millisUntilFinished) {
        try {
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - (TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes)));

            String hour = hours < 10 ? "0" + hours : "" + hours;
            String minute = minutes < 10 ? "0" + minutes : "" + minutes;
            String second = seconds < 10 ? "0" + seconds : "" + seconds;

            countdownView.setText(hour + ":" + minute + ":" + second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindViews(View view) {
        iconView = view.findViewById(R.id.imgIconVip);
        titleView = view.findViewById(R.id.tvTitleVip);
        contentView = view.findViewById(R.id.tvContentVip);
        content2View = view.findViewById(R.id.tvContent2Vip);
        countdownView = view.findViewById(R.id.tvCountdownVip);
    }
}
