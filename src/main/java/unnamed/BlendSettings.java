/*
 * Filter item holding a packed ARGB colour and an enabled flag, with each colour channel also
 * readable as a float.
 */
package unnamed;

import android.graphics.Color;

public class BlendSettings extends FilterItem{
    public boolean enabled=false;
    private int color;
    public BlendSettings(){

    }
    public BlendSettings(int color){
        this.color=color;
    }
    public int getColor(){
        return color;
    }
    public void setColor(int color){
        this.color=color;
    }
    /**
     * Each channel getter divides the 0–255 channel by 255, so 255 gives 1.0 and 128 about 0.502.
     */
    public float getRed(){
        return  Color.red(color)/255.0f;
    }
    public float getGreen(){
        return  Color.green(color)/255.0f;
    }
    public float getBlue(){
        return  Color.blue(color)/255.0f;
    }
    public float getAlpha(){
        return  Color.alpha(color)/255.0f;
    }
}
