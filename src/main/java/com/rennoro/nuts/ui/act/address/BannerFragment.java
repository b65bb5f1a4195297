/*
 * Shows a horizontal banner list inside the campaign header layout. onCreate starts the banner
 * request and keeps the returned list in bannerModels. onCreateView inflates the layout, binds the
 * RecyclerView with ButterKnife and gives it a horizontal LinearLayoutManager.
 */
package com.rennoro.nuts.ui.act.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.BannerModel;

import java.util.List;

public class BannerFragment extends Fragment {

    View inflate;
    @BindView(R.id.banner)
    RecyclerView banner;

    private List<BannerModel> bannerModels;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.header_home_campaign, container, false);
        // Binding must come after inflation, since the banner field is looked up inside the
        // inflated view.
        ButterKnife.bind(this, inflate);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        banner.setLayoutManager(linearLayoutManager);
        banner.setHasFixedSize(false);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BannerModel.getBanner(getContext(), new BannerModel.BannerRequestCallback() {
            @Override
            public void onSuccess(boolean local, List<BannerModel> bannerModels) {
                // The request starts in onCreate, before the view exists, so the list is only
                // stored here. A failure leaves bannerModels as it was.
                BannerFragment.this.bannerModels = bannerModels;
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
