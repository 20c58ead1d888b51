/*
 * Pages through a set of essays loaded by string resource, one at a time, using previous and next
 * buttons, plus a close button that finishes the host activity. currentIndex is the shared cursor:
 * the click handler moves it by one, and showEssay clamps it back into range. At either end
 * showEssay shows a toast; otherwise it updates the page number, title, content and button
 * visibility.
 */
package com.elrivel.net.red.module.home.essay;

import a.day.isport.R;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.elrivel.net.red.module.home.bean.Essay;
import com.daldania.basecommon.utils.CommonToast;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.base.DataBindingFragment;
import com.daldania.fastcleaner.common.utils.StringUtil;
import com.daldania.fastcleaner.databinding.FragmentHeathBinding;

import java.util.List;

public class HeathFragment extends DataBindingFragment<FragmentHeathBinding> implements View.OnClickListener {
    /**
     * Zero-based position in essays. It starts at 0, so the first essay shows on entry.
     */
    private int currentIndex;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fra_close:
                getActivity().finish();
                break;
            case R.id.tv_essay_next:
                currentIndex++;
                showEssay();
                break;
            case R.id.tv_essay_previous:
                currentIndex--;
                showEssay();
                break;
        }
    }

    private List<Essay> essays;

    private void showEssay() {
        // Stepping before the first essay resets the index to 0 and leaves the page as it was.
        if (currentIndex < 0) {
            currentIndex = 0;
            CommonToast.showToast("已经是最新的数据了");
            return;
        }

        if (essays != null && essays.size() != 0) {
            // For example, with 5 essays, moving to index 5 clamps back to 4 and shows the end
            // toast without redrawing.
            if (currentIndex > essays.size() - 1) {
                currentIndex = essays.size() - 1;
                CommonToast.showToast("没有数据了");
                return;
            }
            // Previous is hidden on the first essay and next on the last, so with a single essay
            // both buttons are gone.
            binding.tvEssayPrevious.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
            binding.tvEssayNext.setVisibility(currentIndex == essays.size() - 1 ? View.GONE : View.VISIBLE);
            Essay essay = essays.get(currentIndex);
            String pageNumFormat = getString(R.string.essay_heath_page_num);
            // The page label is one-based, so index 0 shows as page 1.
            binding.tvPageNum.setText(String.format(pageNumFormat, currentIndex + 1));
            binding.tvEssayTitle.setText(StringUtil.covertHtmlSpanned(essay.title));
            binding.tvEssayContent.setText(StringUtil.covertHtmlSpanned(essay.content));
        } else {
            CommonToast.showToast("没有数据了");
        }

    }


    @Override
    public int initContentViewRes() {
        return R.layout.fragment_heath;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.relTitlebar.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusHeight();
        binding.relTitlebar.setLayoutParams(params);
        // Makes this fragment the click handler for the layout's buttons.
        binding.setListener(this);
        essays = EssayHelper.queryData(R.string.essay_heath);
        essays.size();
        showEssay();


    }
}
