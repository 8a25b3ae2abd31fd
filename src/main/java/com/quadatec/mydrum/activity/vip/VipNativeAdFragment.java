/*
 * Hosts the native ad page in VipActivity's pager. onCreateView inflates fragment_vip_2_native and
 * hands its lnNative container to AdsHelper.showNativeAd with the native_gg_vip layout. The static
 * nativeAdShown flag tells VipActivity's delayed check whether this page was created.
 */
package com.quadatec.mydrum.activity.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AdsHelper;

public class VipNativeAdFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_2_native, container ,false);

        try {

            // Set before the ad call, so the flag is true even if showNativeAd throws.
            nativeAdShown = true;

            LinearLayout nativeAdLayout = (LinearLayout) view.findViewById(R.id.lnNative);
            AdsHelper.showNativeAd(R.layout.native_gg_vip, nativeAdLayout, getActivity(), true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    public static boolean nativeAdShown;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The static outlives this instance, so it is cleared here for later checks.
        nativeAdShown = false;

    }
}
