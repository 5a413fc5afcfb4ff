/*
 * An action sheet for a single photo item, with visualize, share, delete and download buttons. The
 * item comes through the constructor, and onCreate reads from the arguments whether the sheet was
 * opened from the photos list or from the photo's own page. The sheet also serves as listener for
 * a ConfirmationSheet: a positive answer removes the item, either by deleting the photo or by
 * removing its visualization, each as a background task whose subscription goes into disposables.
 * A negative answer or a plain close of the confirmation closes this sheet too, and every
 * dismissal emits true on dismissSubject.
 */
package com.norsazo.views;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.ActionClickDispatcher;
import app.ui.click.ActionClickListener;
import app.ui.click.ClickDispatcher3;
import app.ui.click.SwitchClickListener;

import com.norsazo.ar.views.fragments.FragmentActionConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.MyPhotoActionSheetBinding;
import com.norsazo.model.MyPhotosListIdeaDetailItemModel;
import com.norsazo.persistance.repository.PhotoDeleteTask;
import com.norsazo.persistance.repository.VisualizationSaveTask;
import com.norsazo.utils.ListUpdateConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.fragments.IdeaListArgs;
import com.norsazo.views.fragments.PhotoListArgs;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class MyPhotoActionSheet
	extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
	implements
		ConfirmationSheet.PositiveListener,
		ConfirmationSheet.NegativeListener,
		ConfirmationSheet.DismissListener
{
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Null when built by the no-argument constructor; onPositiveClicked then skips all removal.
	 */
	public MyPhotosListIdeaDetailItemModel photoItem;
	public final io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();
	/**
	 * Read from the arguments in onCreate; onPositiveClicked checks isFromPhotosList first and
	 * acts on isFromViewPage only when it is false.
	 */
	public boolean isFromPhotosList;
	public boolean isFromViewPage;
	public MyPhotoActionSheetBinding binding;
	public IdeaViewModel viewModel;
	/**
	 * Holds the subscriptions of the delete and remove tasks.
	 */
	public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

	public MyPhotoActionSheet(MyPhotosListIdeaDetailItemModel itemModel)
	{
		photoItem = itemModel;
	}

	/**
	 * Form used by the framework when the sheet is re-created; it has no photo.
	 */
	public MyPhotoActionSheet()
	{
		this(null);
	}

	/**
	 * Prefers the photo path whenever it is non-null, even when it is empty, and otherwise returns
	 * the image path, which may itself be null; onPositiveClicked, by contrast, also skips empty
	 * paths.
	 */
	public static String getDisplayPath(MyPhotosListIdeaDetailItemModel photoItem)
	{
		String path = null;
		if( photoItem.getPhotoPath() != null )
		{
			path = photoItem.getPhotoPath();
		}
		else
		{
			path = photoItem.getImagePath();
		}
		return path;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState)
	{
		binding = (MyPhotoActionSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
		                                                                  R.layout.layout_ideas_my_photos_action_bottomsheet,
		                                                                  container, false);
		// Scoped to this sheet; the same instance is handed to both removal tasks.
		viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
		binding.titleText.setText(d_2.s(requireContext(), "homepage_action_text"));
		binding.visualizeText.setText(d_2.s(requireContext(), "homepage_visualize_now_text"));
		binding.shareText.setText(d_2.s(requireContext(), "productdetails_Share"));
		binding.deleteText.setText(d_2.s(requireContext(), "workspace_projects_project_actionsheet_delete"));
		binding.downloadText.setText(d_2.s(requireContext(), "homepage_download_text"));
		binding.visualizeButton.setOnClickListener(new ClickDispatcher3(this, 7));
		binding.deleteButton.setOnClickListener(new ActionClickDispatcher(this, 9));
		binding.downloadButton.setOnClickListener(new SwitchClickListener(this, 9));
		binding.shareButton.setOnClickListener(new ActionClickListener(this, 7));

		return binding.getRoot();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		dismissSubject.onNext(true);
	}

	@Override
	public void onDismissed()
	{
		// The confirmation was closed without a choice, so this sheet closes as well.
		dismiss();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onNegativeClicked()
	{
		dismiss();
	}

	@Override
	public void onPositiveClicked()
	{
		// With no item, or with neither flag set, nothing is removed, but the sheet still
		// dismisses.
		if( photoItem != null )
		{
			if( isFromPhotosList )
			{
				// Example: a non-empty photo path means the photo is deleted; a null or empty
				// photo path with a non-empty image path means the visualization is removed; with
				// both empty nothing runs.
				if( photoItem.getPhotoPath() != null && !photoItem.getPhotoPath().isEmpty() )
				{
					deletePhoto();
				}
				else if( photoItem.getImagePath() != null && !photoItem.getImagePath().isEmpty() )
				{
					removeVisualization();
				}
			}
			else if( isFromViewPage )
			{
				if( photoItem.getPhotoPath() != null && !photoItem.getPhotoPath().isEmpty() )
				{
					deletePhoto();
				}
				else if( photoItem.getImagePath() != null && !photoItem.getImagePath().isEmpty() )
				{
					removeVisualization();
				}
			}
		}
		// Called right after the task is subscribed, without waiting for its result.
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if( getArguments() != null )
		{
			int photosListDefault = IdeaListArgs.DEFAULT_VALUE;
			// A missing key reads as false, so without arguments both flags stay false.
			isFromPhotosList = getArguments().getBoolean("isFromPhotosList");
			int viewPageDefault = PhotoListArgs.DEFAULT_VALUE;
			isFromViewPage = getArguments().getBoolean("isFromViewPage");
		}
	}

	@Override
	public int getTheme()
	{
		return R.style.NewProjectBottomSheetDialogTheme;
	}

	/**
	 * Deletes on the Schedulers.io() scheduler and delivers the result on the main thread. The
	 * subscription is added to the disposables so that it can be cleared together with the others.
	 */
	public final void deletePhoto()
	{
		// fromCallable calls the task once per subscription, and it is subscribed exactly once
		// below.
		PhotoDeleteTask photoDeleteTask = new PhotoDeleteTask(photoItem.getMyPhotoId(), 2, viewModel);
		io.reactivex.Observable observable =
				io.reactivex.Observable.fromCallable(photoDeleteTask)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
		FragmentActionConsumer fragmentActionConsumer = new FragmentActionConsumer(this, 4);

		// doOnNext passes the task's result to the consumer on the main thread; both subscribe
		// consumers are empty, so a failure ends there with no further callback.
		disposables.add(observable.doOnNext(fragmentActionConsumer).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
	}

	/**
	 * Removes the visualization on the Schedulers.io() scheduler and reports back on the main thread,
	 * in the same way as deletePhoto.
	 */
	public final void removeVisualization()
	{
		VisualizationSaveTask visualizationSaveTask = new VisualizationSaveTask(3, viewModel,
		                                                                        photoItem.getMyIdeaVisualizationDetails());
		io.reactivex.Observable observable =
				io.reactivex.Observable.fromCallable(visualizationSaveTask)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
		ListUpdateConsumer listUpdateConsumer = new ListUpdateConsumer(this, 1);

		// As in deletePhoto, the result reaches the consumer on the main thread and errors go to
		// an empty consumer.
		disposables.add(observable.doOnNext(listUpdateConsumer).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
	}

	public final void shareImage(Bitmap bitmap)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		ContentResolver resolver = getContext().getContentResolver();
		// insertImage writes the bitmap to the shared image store and returns its content URI as a
		// string, or null if the write fails; in that case nothing is shared.
		String bitmapPath = MediaStore.Images.Media.insertImage(resolver, bitmap, "Image", null);
		if( bitmapPath == null || bitmapPath.isEmpty() )
		{
			return;
		}
		Uri uri = Uri.parse(bitmapPath);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.setType("image/*");
		// Lets the app picked in the chooser read the image URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The chooser asks the user each time which app to share with.
		startActivity(Intent.createChooser(intent, "Select the app"));
	}

	/** Opened from the photo's own page, which closes once the photo is deleted. */
	public boolean getPopOnDelete()
	{
		return isFromViewPage;
	}
}
