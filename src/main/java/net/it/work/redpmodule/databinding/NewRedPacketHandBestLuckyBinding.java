package net.it.work.redpmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daldania.fastcleaner.common.view.shape.ShapeFrameLayoutView;

import net.it.work.common.view.CountDownView;
import net.it.work.redpmodule.R;

/**
 * Binding for new_red_packet_hand_best_lucky: the "best luck" page of the new-user red packet.
 */
public abstract class NewRedPacketHandBestLuckyBinding extends ViewDataBinding {

    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final FrameLayout flOneHead;

    @NonNull
    public final ShapeFrameLayoutView flStepChange;

    @NonNull
    public final IncludeCoinProgressLayoutBinding includeHead;

    @NonNull
    public final ImageView ivMoneyRotate;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LottieAnimationView lottieHand;

    @NonNull
    public final ImageView lottieLuckyBox;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TextView tvPrice;

    protected NewRedPacketHandBestLuckyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CountDownView countDownView, FrameLayout flOneHead, ShapeFrameLayoutView flStepChange,
        IncludeCoinProgressLayoutBinding includeHead, ImageView ivMoneyRotate, LinearLayout llPrice,
        LottieAnimationView lottieHand, ImageView lottieLuckyBox, RecyclerView recyclerview,
        RelativeLayout rlHead, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = countDownView;
        this.flOneHead = flOneHead;
        this.flStepChange = flStepChange;
        this.includeHead = includeHead;
        this.ivMoneyRotate = ivMoneyRotate;
        this.llPrice = llPrice;
        this.lottieHand = lottieHand;
        this.lottieLuckyBox = lottieLuckyBox;
        this.recyclerview = recyclerview;
        this.rlHead = rlHead;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static NewRedPacketHandBestLuckyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return ViewDataBinding.<NewRedPacketHandBestLuckyBinding>inflateInternal(inflater,
                R.layout.new_red_packet_hand_best_lucky, root, attachToRoot, null);
    }
}
