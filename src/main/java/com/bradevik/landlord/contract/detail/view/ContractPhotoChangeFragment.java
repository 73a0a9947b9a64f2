/*
 * Shows two 4-column photo grids for a contract photo change: the current photos, read-only, and
 * an editable copy where the user can delete existing photos or pick and compress new ones, up to
 * four in all. showPhotos fills both grids from the server response, and the host later reads
 * getNewPhotoIds and getNewPhotoPaths to collect the result. Both adapters exist only after
 * onViewCreated, so calls made before that do nothing or return null.
 */
package com.bradevik.landlord.contract.detail.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.photopicker.BltFile;
import com.bradevik.basic.photopicker.PhotoPickerBuilder;
import com.bradevik.basic.photopicker.PickerListener;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.common.activity.photo.view.CommonPhotoActivity;
import com.bradevik.componentservice.adapter.PhotoManagerAdapter;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.resp.ChangeContractPhotoInitResp;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContractPhotoChangeFragment extends Fragment {

	/**
	 * Public so the generated ContractPhotoChangeFragment_ViewBinding can assign it; it holds the
	 * grid of current photos, and newPhotos holds the editable grid.
	 */
	public RecyclerView originalPhotos;
	public RecyclerView newPhotos;

	/**
	 * Created in onViewCreated and null until then, which is what showPhotos and both getters test
	 * to detect a view that is not ready.
	 */
	private PhotoManagerAdapter originalAdapter;
	private PhotoManagerAdapter newAdapter;

	/**
	 * Returns the IDs of the photos the new-photos adapter reports as deleted; for example, two
	 * removed server photos give their two ID strings. Returns an empty list when nothing was
	 * deleted and null before the view exists.
	 */
	@Nullable
	public List<String> getNewPhotoIds() {
		if (newAdapter != null) {
			List<PhotoEntity> deletedPhotos = newAdapter.getDeletedPhotos();
			List<String> result = new ArrayList<>(deletedPhotos != null ? deletedPhotos.size() : 0);
			if (AppUtils.isCollectionNotEmpty(deletedPhotos)) {
				for (PhotoEntity p : deletedPhotos) {
					result.add(p.getPhotoId());
				}
			}
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Returns the compressed file paths of the photos the new-photos adapter holds as pending; the
	 * list is empty when there are none and null before the view exists.
	 */
	@Nullable
	public List<String> getNewPhotoPaths() {
		if (newAdapter != null) {
			List<PhotoEntity> pendingPhotos = newAdapter.getPendingPhotos();
			List<String> result = new ArrayList<>(pendingPhotos != null ? pendingPhotos.size() : 0);
			if (AppUtils.isCollectionNotEmpty(pendingPhotos)) {
				for (PhotoEntity p : pendingPhotos) {
					result.add(p.getCompressPath());
				}
			}
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Builds two separate entity lists from the same server photos, so each grid owns its own
	 * objects. The original set is marked non-deletable and the editable set deletable, both with
	 * status 2 and the server ID as a string. With no photos, both grids are cleared; before
	 * onViewCreated the call is ignored.
	 */
	public void showPhotos(ChangeContractPhotoInitResp initResp) {
		if (originalAdapter != null && newAdapter != null) {
			List<PhotoEntity> orignalPhotos = new ArrayList<>();
			List<PhotoEntity> newPhotos = new ArrayList<>();
			ArrayList<ContractPhoto> contractPhotos = initResp.getContractPhoto();
			if (AppUtils.isCollectionNotEmpty(contractPhotos)) {
				for (ContractPhoto item : contractPhotos) {
					PhotoEntity photoEntity = new PhotoEntity();
					photoEntity.setStatus(2);
					photoEntity.setUrl(item.getPhotoUrl());
					photoEntity.setPhotoId(String.valueOf(item.getId()));
					photoEntity.setCanDelete(false);
					orignalPhotos.add(photoEntity);
				}
				originalAdapter.setNewData(orignalPhotos);

				for (ContractPhoto item : contractPhotos) {
					PhotoEntity photoEntity = new PhotoEntity();
					photoEntity.setStatus(2);
					photoEntity.setUrl(item.getPhotoUrl());
					photoEntity.setPhotoId(String.valueOf(item.getId()));
					photoEntity.setCanDelete(true);
					newPhotos.add(photoEntity);
				}
				newAdapter.setNewData(newPhotos);
			} else {
				originalAdapter.setNewData(null);
				newAdapter.setNewData(null);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_change_contract_photo, container, false);
	}

	@SensorsDataInstrumented
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		// Four columns, with vertical scrolling turned off so the grid does not scroll by itself.
		originalPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		// No add button and no check marks, so the original grid can only be viewed.
		originalAdapter = new PhotoManagerAdapter();
		originalAdapter.setShowCheckStatus(false);
		originalAdapter.setShowAddButton(false);
		originalAdapter.bindToRecyclerView(originalPhotos);
		originalAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
			@Override
			public void onAddButtonClick(PhotoManagerAdapter adapter) {

			}

			@Override
			public void onPhotoClick(PhotoManagerAdapter adapter, int position) {
				List<PhotoEntity> data = adapter.getData();
				// Passes a copy of the adapter data, so the viewer gets its own list opened at the
				// tapped position.
				CommonPhotoActivity.start(getActivity(), new ArrayList<>(data), position);
			}
		});
		newPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		newAdapter = new PhotoManagerAdapter();
		newAdapter.setShowCheckStatus(false);
		newAdapter.bindToRecyclerView(newPhotos);
		newAdapter.setMaxCount(4);
		newAdapter.setShowAddButton(true);
		newAdapter.setOnItemEventListener(new PhotoManagerAdapter.OnItemEventListener() {
			@Override
			public void onAddButtonClick(PhotoManagerAdapter adapter) {
				// Every entry counts against the limit of four, including server photos that were
				// kept.
				if (newAdapter.getData().size() >= 4) {
					AppUtils.showToastMessage("您最多只能选择4张租约照片");
				} else {
					// Asks the picker only for the free slots: with 1 photo already shown, up to 3
					// more may be picked.
					PhotoPickerBuilder.fromFragment(ContractPhotoChangeFragment.this)
							.setMaxCount(4 - newAdapter.getData().size())
							.enableCompress().start(new PickerListener<ArrayList<BltFile>>() {

						@Override
						public void onCompressStart() {

						}

						@Override
						public void onComplete(ArrayList<BltFile> result, List<File> files) {
							List<PhotoEntity> photos = new ArrayList<>();
							// Each picked file becomes a deletable entity with status 0 that keeps
							// both the original and the compressed path; getNewPhotoPaths later
							// returns the compressed one.
							for (BltFile fi : result) {
								PhotoEntity photo = new PhotoEntity();
								photo.setOriginalPath(fi.getPath());
								photo.setCompressPath(fi.getCompressedPath());
								photo.setCanDelete(true);
								photo.setStatus(0);
								photos.add(photo);
							}
							newAdapter.addData(photos);
						}

						@Override
						public void onError(Throwable throwable) {
							AppUtils.showToastMessage("压缩图片失败");
						}
					});
				}
			}

			@Override
			public void onPhotoClick(PhotoManagerAdapter adapter, int position) {
				List<PhotoEntity> data = adapter.getData();
				CommonPhotoActivity.start(getActivity(), new ArrayList<>(data), position);
			}
		});

		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@SensorsDataInstrumented
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Each lifecycle override calls super first and then forwards the event to the analytics
		// tracker.
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@SensorsDataInstrumented
	@Override
	public void onPause() {
		super.onPause();
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@SensorsDataInstrumented
	@Override
	public void onResume() {
		super.onResume();
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@SensorsDataInstrumented
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}
}
