/*
 * Base FrameLayout for banner views. The constructor calls init so that subclasses build their ad
 * view during construction; the other hooks are empty defaults. The notify methods forward to the
 * BannerAdListener only when one is set, and pass this as the source, ignoring their argument.
 */
package as.asd.adlibrary.ban;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.BannerAdListener;

public class BaBanBaseView extends FrameLayout{
    protected BannerAdListener adListener;
    /**
     * This stays empty until a subclass's init sets it; subclasses treat an empty value as having
     * no id.
     */
    protected String adUnitId="";
    public BaBanBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This runs subclass init before subclass constructors and field initializers, so
        // overrides must not depend on their own initialized fields.
        init();
    }
   protected  void init(){}
    protected void notifyAdClosed(BaBanBaseView baBanBaseView) {
        if(adListener!=null){
            adListener.onAdClosed(this );
        }
    }

    protected  void setmAdViewUUID(String adUiids){

    }
    public PointF getViewAdSize(){
        return new PointF(0.0f,0.0f);
    }
    protected  void  notifyAdFailed(String msg, BaBanBaseView baBanView){
        if(adListener!=null){
            adListener.onAdFailed(msg, this);
        }
    }

    public void load(){}
    protected  void  notifyAdOpened(BaBanBaseView baBanView){
        if(adListener!=null){
            adListener.onAdOpened(this);
        }
    }

    public void destroy(){

    }
    protected  void notifyAdLoaded(BaBanBaseView baBanBaseView){
        if(adListener!=null){
            adListener.onAdLoaded(this);
        }
    }

    protected void notifyAdClicked(BaBanBaseView baBanBaseView) {
        if(adListener!=null){
            adListener.onAdClicked(this);
        }
    }


    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }
}
