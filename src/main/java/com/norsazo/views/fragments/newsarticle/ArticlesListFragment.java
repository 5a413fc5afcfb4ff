/*
 * Lists articles and videos and routes a tap on one of them. onCreateView builds the view model
 * around the repository singleton. onViewCreated sets up the list and creates one view-all item
 * shared by the adapter and a ViewAllObserver. It then subscribes that observer to the repository
 * query and keeps the subscription in disposables, so onStop can cancel it. Taps arrive through
 * the ViewAllListener callbacks: an article opens ArticleDetailsFragment and a video opens its
 * URL.
 */
package com.norsazo.views.fragments.newsarticle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.adapters.ViewAllAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.AbstractProgressListBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.model.ArticlesVideosBySequenceAVModel;
import com.norsazo.model.MyPhotosListIdeaDetailItemModel;
import com.norsazo.model.ViewAllListItem;
import com.norsazo.persistance.repository.NewsArticleRepository;
import com.norsazo.persistance.repository.ViewAllObserver;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.ArticlesListViewModel;
import com.norsazo.views.activities.MainActivity;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ArticlesListFragment extends BaseFragment implements BaseScreenListener, ViewAllAdapter.ViewAllListener {

    public static final int defaultValue = 0;
    public AbstractProgressListBinding binding;
    public ViewAllAdapter adapter;
    /**
     * Holds the repository subscription made in onViewCreated; onStop clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ArticlesListViewModel viewModel;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractProgressListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_articles_list, container, false);
        // The view model is built directly rather than through a ViewModelProvider, so each new
        // view gets a new one over the same repository instance.
        NewsArticleRepository db = NewsArticleRepository.getInstance(requireContext());
        viewModel = new ArticlesListViewModel(db);
        return binding.getRoot();
    }

    /**
     * The photo callbacks of ViewAllListener do nothing here; this list reacts only to
     * onArticleClick.
     */
    @Override
    public final void onPhotoItemClick(MyPhotosListIdeaDetailItemModel ideaListObj) {

    }

    @Override
    public final void onPhotoActionClick(MyPhotosListIdeaDetailItemModel model) {
    }

    @Override
    public final void onStop() {
        super.onStop();
        // clear() cancels the subscription but, unlike dispose(), leaves the set usable for later
        // adds.
        if (disposables != null)
            disposables.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(binding.toolbarInclude.getRoot(), d_2.s(requireContext(), "homepage_article_videos"));
        ((MainActivity) requireActivity()).hideNavigationViews();

        DividerItemDecoration dividerItemDecorationSearch = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecorationSearch.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_recycler_view));
        binding.recyclerView.addItemDecoration(dividerItemDecorationSearch);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // One item of the articles view-all type is given to both the adapter and the observer
        // below, so both work on the same object.
        int listType = ViewAllListItem.ViewType.ARTICLES_VIEW_ALL.getViewTypeId();
        ViewAllListItem artVidViewAll = new ViewAllListItem(listType);
        adapter = new ViewAllAdapter(artVidViewAll, this);
        binding.recyclerView.setAdapter(adapter);

        ViewAllObserver callback = new ViewAllObserver(4, this, artVidViewAll);
        // The query runs on the io scheduler and its results reach the observer on the main
        // thread, where views may be touched.
        io.reactivex.disposables.Disposable articles = viewModel.repository.getAllNewsArticleVideosHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        disposables.add(articles);
    }

    @Override
    public final void onArticleClick(ArticlesVideosBySequenceAVModel articleModel) {
        String sequenceType = articleModel.getSequenceType();
        // Any sequence type other than the two below is ignored.
        switch (sequenceType) {
            case "articles":
                AnalyticsEvents.trackArticle(articleModel.getNewsArticleTitle());
                Bundle bundle = new Bundle();
                // ArticleDetailsFragment.onCreate reads the model back under this key.
                bundle.putParcelable("article_model", articleModel);
                MainActivity activity = (MainActivity) getActivity();
                Fragment fragment = new ArticleDetailsFragment();
                fragment.setArguments(bundle);
                activity.showFragmentInBase(fragment);
                break;
            case "videos":
                // Videos are not shown in the app; their URL is handed to AppUtils.openUrl.
                AppUtils.openUrl(getActivity(), articleModel.getVideoURL());
                break;
        }
    }

}
