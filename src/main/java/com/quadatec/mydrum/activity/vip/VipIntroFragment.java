/*
 * A fixed page for the VIP offer pager: onCreateView inflates the page layout, finds its icon,
 * title and body views, then fills them from fixed resources. It reads no arguments and keeps no
 * other state, so every instance shows the same intro.
 */
package com.quadatec.mydrum.activity.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quadatec.mydrum.R;

public class VipIntroFragment extends Fragment {

    ImageView iconView;
    TextView titleView;
    TextView contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip2, container, false);
        bindViews(view);
        bindContent();

        return view;
    }

    private void bindViews(View view) {
        iconView = view.findViewById(R.id.imgIconVip);
        titleView = view.findViewById(R.id.tvTitleVip);
        contentView = view.findViewById(R.id.tvContentVip);
    }

    /**
     * Must run after bindViews, which assigns the three fields written here.
     */
    private void bindContent() {
        iconView.setImageResource(R.drawable.ic_vip_1);

        titleView.setText(getString(R.string.vip_intro_title));

        contentView.setText(getString(R.string.vip_intro_content));
    }
}
