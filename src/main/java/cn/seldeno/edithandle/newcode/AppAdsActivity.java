/*
 * Shows a three-column grid of ad entries from the shared DataHolder.adItems JSON array. Each
 * entry shows an image loaded by Glide and a title, and a tap opens the entry's URL through
 * AdLauncher.open. The toolbar's Up button closes the screen with an exit animation.
 */
package cn.seldeno.edithandle.newcode;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.R;

import org.json.JSONArray;
import org.json.JSONObject;

import setting.ToolbarActivity;

import unnamed.AdLauncher;
import unnamed.DataHolder;
import unnamed.DimenUtil;
import unnamed.GlideApp;

public class AppAdsActivity extends ToolbarActivity {

    @BindView(com.pinkanaloglook.uselfiecamera.R.id.appadslistview)
    RecyclerView appadslistview;

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This relies on setSupportActionBar having installed the toolbar; a null action bar would
        // throw here.
        getSupportActionBar().setTitle("Ads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(com.pinkanaloglook.uselfiecamera.R.layout.activity_appads);
        ButterKnife.bind(this);
        setupToolbar();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        appadslistview.setLayoutManager(gridLayoutManager);

        // The adapter gets the same array that bindHolder later reads from DataHolder.adItems, so
        // the row count and row contents come from one array.
        AdsAdapter adapter = new AdsAdapter(DataHolder.adItems);

        appadslistview.setAdapter(adapter);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                // Only an exit animation is set; 0 means no enter animation for the screen being
                // returned to.
                overridePendingTransition(0, com.pinkanaloglook.uselfiecamera.R.anim.a3);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.AdViewHolder> {

        private JSONArray ads = new JSONArray();

        public AdsAdapter(JSONArray ads) {
            this.ads = ads;
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            // A null array counts as zero rows.
            return ads == null ? 0 : ads.length();
        }

        /**
         * Inflates each row without a parent and sets its minimum height to a third of the screen
         * width minus eight paddings, plus two paddings, where padding is 2dp. At 1080px wide with
         * 6px padding this gives (1080 - 48) / 3 + 12 = 356px.
         */
        public AdViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from( AppAdsActivity.this).inflate(com.pinkanaloglook.uselfiecamera.R.layout.view_appads_item, null);
            DisplayMetrics metrics = DimenUtil.getDisplayMetrics(AppAdsActivity.this);
            int padding = DimenUtil.dpToPx(AppAdsActivity.this, 2.0F);
            view.setMinimumHeight((metrics.widthPixels - padding * 8) / 3 + padding * 2);
            return new AdViewHolder(view);
        }

        /**
         * Reads adimage, adtitle and adurl from the entry at this position. A missing key or bad
         * entry throws and is swallowed, so the row is left as it was and gets no new click
         * action.
         */
        public void bindHolder(AdViewHolder holder, int position) {
            try {
                final JSONObject ad = (JSONObject) DataHolder.adItems.get(position);
                String adImage = ad.getString("adimage");
                String adTitle = ad.getString("adtitle");
                final String adUrl = ad.getString("adurl");
                GlideApp.with(AppAdsActivity.this).asBitmap().format(DecodeFormat.DEFAULT).load(adImage).apply(new RequestOptions()).into(holder.adImage);
                holder.adTitle.setText(adTitle);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdLauncher.open(adUrl, AppAdsActivity.this);
                    }
                });
            } catch (Throwable t) {
                //empty
            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {

            ImageView adImage;
            TextView adTitle;

            public AdViewHolder(View itemView) {
                super(itemView);
                adImage = itemView.findViewById(com.pinkanaloglook.uselfiecamera.R.id.imageview);
                adTitle = itemView.findViewById(com.pinkanaloglook.uselfiecamera.R.id.appinfotextview);
            }
        }
    }

}
