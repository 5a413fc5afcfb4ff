/*
 * Shows the help-centre video guide screen. onCreateView inflates the binding, and onViewCreated
 * sets the toolbar title and a vertical list layout. onActivityCreated then loads all video guides
 * from the repository on the io scheduler and passes each emission, on the main thread, to a
 * LineItemClickHandler. The load is held in disposables, so it ends with the view.
 */
package com.norsazo.views.fragments.helpcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.VideoGuideBinding2;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.repository.VideoGuideRepository;
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class VideoGuideFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public VideoGuideBinding2 binding;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The repository is obtained with the application of a VideoGuideViewModel; only its list
        // stream is used here.
        Observable observer = VideoGuideRepository.getInstance(new ViewModelProvider(this).get(VideoGuideViewModel.class).getApplication()).getAllVideoGuideList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        LineItemClickHandler newLineItemClickHandler = new LineItemClickHandler(this, 7);

        // Results reach the screen only through the doOnNext handler. The subscriber's own
        // consumers are empty, so a failed load is dropped without notice.
        Disposable disposable = observer.doOnNext(newLineItemClickHandler).subscribe(result -> { }, throwable -> { });
        // The subscription is tracked so onDestroyView can dispose of it.
        this.disposables.add(disposable);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (VideoGuideBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_video_guide, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing with the view disposes of the load; it is started again in onActivityCreated.
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        showToolbar(view, d_2.s(requireContext(), "help_howtovideo"));
        RecyclerView videoGuideList = this.binding.videoGuideList;
        getActivity();
        // binding is already set at this point because onCreateView runs before onViewCreated.
        videoGuideList.setLayoutManager(new LinearLayoutManager(requireContext()));
    }
}
