package presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.common.activity.photo.presenter.CommonPhotoPresenter;
import com.bradevik.common.activity.photo.view.CommonPhotoView;

import java.util.ArrayList;

/**
 * Presenter of the photo viewer. It reads what the caller put in the intent: a list under
 * "photos" opened at "currentIndex"; or a single deletable photo under "photoEntity" with the id
 * of the photo view that opened it under "original", which the delete menu hands back.
 */
public class PhotoPresenterImpl extends BasePresenter<CommonPhotoView> implements CommonPhotoPresenter {

    private int original;
    private ContractPhoto photo;

    public PhotoPresenterImpl(CommonPhotoView view) {
        super(view);
        Intent intent = ((Activity) view).getIntent();
        ArrayList<Parcelable> photos = intent.getParcelableArrayListExtra("photos");
        if (photos != null) {
            view.showPictures(photos, intent.getIntExtra("currentIndex", 0));
            return;
        }
        photo = intent.getParcelableExtra("photoEntity");
        original = intent.getIntExtra("original", 0);
        if (photo != null) {
            view.showPicture(TextUtils.isEmpty(photo.getPhotoUrl()) ? photo.getOriginalPath() : photo.getPhotoUrl());
            view.showDeleteButton();
        }
    }

    @Override
    public int getOriginal() {
        return original;
    }

    @Override
    public ContractPhoto getPhoto() {
        return photo;
    }
}
