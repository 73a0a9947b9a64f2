/*
 * Carries out the photo screen's network steps with BltRequest and reports each outcome to the
 * HouseImageView. trySubmit takes one of three paths: room photos then public photos, only public
 * photos, or a single request that carries only the ids to delete. Each upload chain starts the
 * next photo from inside the current photo's success callback, so uploads run one at a time in
 * order and the first failure ends the chain. The delete ids travel, as a JSON array, only with
 * the first request of the first chain that runs.
 */
package com.bradevik.house.ui.media.presenter;

import android.location.Location;
import android.text.TextUtils;

import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.house.R;
import com.bradevik.house.entity.HouseImageEntity;
import com.bradevik.house.ui.media.view.HouseImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import response.BltResponse;

public class HouseImagePresenterImpl extends BasePresenter<HouseImageView> implements HouseImagePresenter {

    /**
     * Read once when the presenter is created; it is 1 when the extra is absent, and every request
     * here passes it to setEntrance.
     */
    private int entrance = getActivity().getIntent().getIntExtra("hi_entrance", 1);

    public HouseImagePresenterImpl(HouseImageView view) {
        super(view);
    }

    /**
     * Serializes the ids as a JSON array; for example, ids "12" and "15" become ["12","15"].
     */
    private String toJsonIds(List<String> photoIdList) {
        return GsonUtil.getGson().toJson(photoIdList);
    }

    /**
     * Leaves null values out of the form entirely instead of sending an empty field.
     */
    private void addFormPart(List<MultipartBody.Part> params, String name, String value) {
        if (value != null) {
            params.add(MultipartBody.Part.createFormData(name, value));
        }
    }

    /**
     * Builds one image/jpg part per file, named by field and position. For example, two files for
     * "room_photo" become "room_photo[0]" and "room_photo[1]", each carrying the file's own name.
     */
    private List<MultipartBody.Part> buildImageParts(List<File> files, String field) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), files.get(i));
            String fieldName = field + "[" + i + "]";
            parts.add(MultipartBody.Part.createFormData(fieldName, files.get(i).getName(), requestBody));
        }
        return parts;
    }

    private void uploadPhotos(final String houseId,
                              final List<PhotoEntity> photos,
                              final List<String> photoIds,
                              final int networkType,
                              final int index,
                              final String photoType,
                              final boolean isRoomPhoto,
                              final UploadListener listener) {
        // When index equals the list size, every photo has gone through and the listener is told
        // once; an empty list succeeds at once.
        if (index == photos.size()) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        String jsonIds = null;
        // Only the first request of a chain carries the delete ids, so the deletion is sent once
        // per submit.
        if (index == 0 && AppUtils.isCollectionNotEmpty(photoIds)) {
            jsonIds = toJsonIds(photoIds);
        }
        final PhotoEntity photo = photos.get(index);
        // The compressed file is preferred; the original is used when no compressed path is set.
        String path = TextUtils.isEmpty(photo.getCompressPath()) ? photo.getOriginalPath() : photo.getCompressPath();
        final File file = new File(path);
        // album_type is 1 for camera shots and 2 for anything else.
        int albumType = photo.isFromCamera() ? 1 : 2;
        Location location = photo.getLocation();
        // A photo without a location sends "0" for both coordinates.
        String lon = "0";
        String lat = "0";
        if (location != null) {
            lon = String.valueOf(location.getLongitude());
            lat = String.valueOf(location.getLatitude());
        }
        new BltRequest.RequestStarter(getActivity())
                .get("Housepublish/uploadPhoto")
                .setEntrance(entrance)
                .addParam("house_id", houseId)
                .addParam("photo_id", jsonIds)
                .addParam("lon", lon)
                .addParam("lat", lat)
                .addIntParam("network_type", networkType)
                .addIntParam("album_type", albumType)
                .addFile(photoType, file)
                .build()
                .execute(new BaseResultObserver<String>() {

                    @Override
                    public void onResultOk(String resultEntity) {
                        // The field name decides which view callback reports this photo.
                        if ("public_photo".equals(photoType)) {
                            view.uploadPublicAreaImageSuccess(photo);
                        } else {
                            view.uploadRoomImageSuccess(photo);
                        }
                        // When the first request carried delete ids, its success confirms the
                        // deletion.
                        if (index == 0 && AppUtils.isCollectionNotEmpty(photoIds)) {
                            view.deletePhotosSuccess();
                        }
                        // The next upload starts only from here, so the chain advances only after
                        // a success. The per-photo callback below runs after that next request is
                        // issued and still reports this index's photo.
                        uploadPhotos(houseId, photos, photoIds, networkType, index + 1, photoType, isRoomPhoto, listener);

                        //单张上传成功后返回对象
                        view.uploadSinglePhotoSuccess(isRoomPhoto,photos.get(index));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Network errors show the generic retry message here before the chain's
                        // listener is told.
                        view.submitError(getActivity().getString(R.string.net_err_and_retry));
                        if (listener != null) {
                            listener.onFail(t);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> b) {
                        view.submitError(b.getMsg());
                        if (listener != null) {
                            // Server rejections are wrapped in IllegalStateException carrying the
                            // server message; trySubmit's listener uses that type to show the
                            // message instead of the generic one.
                            listener.onFail(new IllegalStateException(b.getMsg()));
                        }
                    }
                });
    }

    /**
     * Outcome of one upload chain: onSuccess after the last photo succeeds, or onFail on the first
     * error.
     */
    public interface UploadListener {
        void onFail(Throwable t);

        void onSuccess();
    }

    private void uploadPublicPhotos(final String houseId,
                                    final List<PhotoEntity> photos,
                                    final List<String> photoIds,
                                    final int networkType,
                                    final String photoType) {
        // Public photos are sent under "public_photo" and reported as non-room photos; both
        // outcomes close the loading view.
        uploadPhotos(houseId, photos, photoIds, networkType, 0, "public_photo", false, new UploadListener() {

            @Override
            public void onFail(Throwable t) {
                view.closeLoadingView();
                view.submitError(getActivity().getString(R.string.net_err_and_retry));
            }

            @Override
            public void onSuccess() {
                view.closeLoadingView();
                view.uploadAllSuccess();
            }
        });
    }

    @Override
    public void httpGetHousePhotos(String houseId) {
        // The view must also implement LoadingHttpObserver.LoadingPageable, or this cast fails at
        // runtime.
        view.showLoadingPage();
        new BltRequest.RequestStarter(getActivity())
                .get("Housepublish/getHousePhotos")
                .setEntrance(entrance)
                .addParam("house_id", houseId)
                .build()
                .execute(new LoadingHttpObserver<HouseImageEntity>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(HouseImageEntity result) {
                        super.onResultOk(result);
                        view.showLoadData(result);
                    }
                });
    }

    @Override
    public void trySubmit(final String houseId,
                          final List<PhotoEntity> roomPhotos,
                          final List<PhotoEntity> publicPhotos,
                          final List<String> deletePhotoIds,
                          final int networkType) {
        // Every path below ends by closing this loading message, through a listener or onComplete.
        view.showLoadingMsg("请求中...");
        if (AppUtils.isCollectionNotEmpty(roomPhotos)) {
            uploadPhotos(houseId, roomPhotos, deletePhotoIds, networkType, 0, "room_photo", true, new UploadListener() {
                @Override
                public void onFail(Throwable t) {
                    view.closeLoadingView();
                    if (t instanceof IllegalStateException) {
                        view.submitError(t.getMessage());
                    } else {
                        view.submitError(getActivity().getString(R.string.net_err_and_retry));
                    }
                }

                @Override
                public void onSuccess() {
                    if (AppUtils.isCollectionNotEmpty(publicPhotos)) {
                        // Delete ids are null here because the room chain already sent them with
                        // its first request.
                        uploadPublicPhotos(houseId, publicPhotos, null, networkType, "public_photo");
                    } else {
                        view.closeLoadingView();
                        view.uploadAllSuccess();
                    }
                }
            });
        } else if (AppUtils.isCollectionNotEmpty(publicPhotos)) {
            // With no room photos, the public chain's first request carries the delete ids
            // instead.
            uploadPublicPhotos(houseId, publicPhotos, deletePhotoIds, networkType, "public_photo");
        } else {
            // With no photos at all, one uploadPhoto request without a file still sends the
            // deletions, with coordinates 0 and album_type 2.
            String jsonDeleteIds = null;
            if (AppUtils.isCollectionNotEmpty(deletePhotoIds)) {
                jsonDeleteIds = toJsonIds(deletePhotoIds);
            }
            new BltRequest.RequestStarter(getActivity())
                    .get("Housepublish/uploadPhoto")
                    .setEntrance(entrance)
                    .addParam("house_id", houseId)
                    .addParam("photo_id", jsonDeleteIds)
                    .addIntParam("lon", 0)
                    .addIntParam("lat", 0)
                    .addIntParam("network_type", networkType)
                    .addIntParam("album_type", 2)
                    .build()
                    .execute(new BaseResultObserver<String>() {
                        @Override
                        public void onResultOk(String resultEntity) {
                            view.deletePhotosSuccess();
                            view.uploadAllSuccess();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            view.closeLoadingView();
                        }

                        @Override
                        public void onResultNotOk(BltResponse<String> b) {
                            view.submitError(b.getMsg());
                        }
                    });
        }
    }
}
