package com.elrivel.net.red.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldania.basecommon.model.EventMessage;
import com.elrivel.net.red.module.home.adapter.HomeStepHotFunAdapter;
import com.elrivel.net.red.module.home.adapter.HomeStepMoneyTopAdapter;
import com.elrivel.net.red.module.home.adapter.HomeStepRecommendAdapter;
import com.elrivel.net.red.module.home.adapter.HomeStepTodayRankAdapter;
import com.elrivel.net.red.module.home.view.HomeStepCircleProgressLayout;
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel;

import net.it.work.common.bean.HomeGuideInfo;
import net.it.work.common.utils.CommonStepUtils;
import net.it.work.coursemodule.bean.CourseHomeInfo;
import net.it.work.redpmodule.coin.viewmodel.CoinRedPacketViewModel;
import net.it.work.redpmodule.newredp.NewUserRedPacketDialog;
import net.it.work.stepmodule.StepManageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import a.day.isport.R;

/**
 * The first tab: the step card, and the lists of hot features, money makers (both outside nature
 * mode only), recommended walking courses and today's step ranking; a new user's red packet.
 */
public class HomeStepFragment extends Fragment {

    private HomeStepCircleProgressLayout card;
    private final HomeStepHotFunAdapter hotFunAdapter = new HomeStepHotFunAdapter();
    private final HomeStepMoneyTopAdapter moneyTopAdapter = new HomeStepMoneyTopAdapter();
    private final HomeStepRecommendAdapter recommendAdapter = new HomeStepRecommendAdapter();
    private final HomeStepTodayRankAdapter todayRankAdapter = new HomeStepTodayRankAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_step, container, false);
        HomeViewModel viewModel = HomeViewModel.Companion.getInstance();
        card = view.findViewById(R.id.home_step_card);
        card.setViewModel(viewModel, new CoinRedPacketViewModel());
        boolean red = StepManageUtils.getInstance().isShowRedModule();
        list(view, R.id.rv_home_hot_fun, hotFunAdapter, red);
        list(view, R.id.rv_home_money_top, moneyTopAdapter, red);
        view.findViewById(R.id.tv_home_hot_fun_title).setVisibility(red ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_home_money_top_title).setVisibility(red ? View.VISIBLE : View.GONE);
        list(view, R.id.rv_home_recommend, recommendAdapter, true);
        list(view, R.id.rv_home_today_rank, todayRankAdapter, true);
        hotFunAdapter.setNewData(viewModel.getHotFunList());
        moneyTopAdapter.setNewData(viewModel.getMoneyTopList());
        recommendAdapter.setNewData(new CourseHomeInfo().getCourseHomeInfo(inflater.getContext()));
        viewModel.getHomeInfo(getContext(), info -> {
            if (info != null && card != null) {
                card.setData(info);
                showNewUserRedPacket(info.new_user_price);
            }
            return null;
        });
        viewModel.getTodayRank(getContext(), rank -> {
            if (rank != null) {
                todayRankAdapter.setNewData(new java.util.ArrayList<>(rank));
            }
            return null;
        });
        return view;
    }

    /** Outside nature mode, a new user gets the red packet of the guide until the guide is over. */
    private void showNewUserRedPacket(float price) {
        HomeGuideInfo guide = new HomeGuideInfo().getData();
        if (StepManageUtils.getInstance().isShowRedModule() && !guide.isFinishNewPersonalGuide() && guide.type != -1) {
            new NewUserRedPacketDialog(getActivity(), price).show();
        }
    }

    private static void list(View view, int id, BaseQuickAdapter<?, ?> adapter, boolean shown) {
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public HomeStepCircleProgressLayout getCard() {
        return card;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonStepUtils.Companion.getInstance().setMIsShowHomeDialog(true);
        card.onResume();
        card.getStepRewardSplash(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonStepUtils.Companion.getInstance().setMIsShowHomeDialog(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        card.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        card = null;
    }

    /** The card takes the app's events (steps, withdrawals, the guide's start). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<?> event) {
        if (card != null) {
            card.onReceiveEvent(event);
        }
    }
}
