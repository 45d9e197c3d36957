package meltavan.app.Animations;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;

public class AnimUtil {

    /**
     * Slides the row 50 px vertically into place while it shakes sideways with shrinking swings.
     */
    public static void animate(RecyclerView.ViewHolder holder,boolean goesDown) //true to animate like scroll down
    {
        AnimatorSet animSet = new AnimatorSet();
        //if true then animate item like scrolling down else animate item like scrolling up
        ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(holder.itemView,"translationY",goesDown?50:-50,0);
        // Horizontal offsets shrink by 10 each pair, from ±50 down to 0, giving a damped wobble.
        ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(holder.itemView,"translationX",-50,50,-40,40,-30,30,-20,20,-10,10,0);
        animatorTranslateX.setDuration(1000);
        animatorTranslateY.setDuration(1000);
        // Both run together for 1000 ms, so the row settles at translation 0,0.
        animSet.playTogether(animatorTranslateX,animatorTranslateY);
        animSet.start();
    }
}
