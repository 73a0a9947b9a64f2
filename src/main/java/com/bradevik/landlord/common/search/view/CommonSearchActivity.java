/*
 * Screen where the user types a query, the presenter searches, and the matches come back grouped
 * under subdistrict, renter and door-number headers. Queries start from the keyboard's search
 * action or from debounced typing, and both call the presenter's search. The presenter answers
 * through showSearchResult, which replaces the list, or appendSearchResult, which adds a page.
 * Tapping a result puts it in a result Intent under "subdistrict", "renter" or "room", adds
 * "searchContent", and finishes with RESULT_OK. Callers open it for a result through startSearch
 * or startSearchWithCoIds.
 */
package com.bradevik.landlord.common.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jakewharton.rxbinding2.b.b;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.common.search.presenter.SearchPresenter;
import com.bradevik.landlord.common.search.presenter.SearchPresenterImpl;
import com.bradevik.landlord.common.search.adapter.CommonSearchAdapter;
import com.bradevik.landlord.entity.HouseSearchResult;
import com.bradevik.landlord.entity.RoomDetailEntity;
import com.bradevik.landlord.entity.SimpleMultiItemEntity;
import com.bradevik.landlord.entity.Subdistrict;
import com.bradevik.landlord.entity.UserSearchItem;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.SimpleItemDecoration;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonSearchActivity extends BaseActivity implements SearchView {
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private CommonSearchAdapter adapter;

    /**
     * Goes through createPresenter, which is protected and typed as SearchPresenter, so a subclass
     * can supply another search presenter.
     */
    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_search;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //适时增加沉浸式状态
        immersionBar.titleBar(llTitle)
                .init();
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonSearchAdapter();
        adapter.bindToRecyclerView(rvData);
        // setEmptyView with a layout id inflates into the RecyclerView the adapter is bound to, so
        // bindToRecyclerView has to come first; the empty view shows whenever the list has no
        // rows.
        adapter.setEmptyView(R.layout.part_no_data);
        SimpleItemDecoration itemDecoration = new SimpleItemDecoration(ContextCompat.getColor(this, R.color.default_divider_color), CommonUtils.dp2px(this, 15.0F));
        itemDecoration.setDrawEndDivider(false);
        // 2 is the result-row type registered in CommonSearchAdapter; the 15 dp value is converted
        // to pixels before it is passed.
        itemDecoration.setItemType(2);
        rvData.addItemDecoration(itemDecoration);
        //取消
        tvCancel.setOnClickListener(v -> finish());
        //从软键盘触发搜索
        b.a(etContent).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aInt -> {
                    // Only the search action starts a query here. The text is read straight from
                    // the field, so unlike the typing path below an empty query is passed to the
                    // presenter too.
                    if (aInt == EditorInfo.IME_ACTION_SEARCH) {
                        String content = etContent.getText().toString();
                        ((SearchPresenter) mPresenter).search(content);
                    }
                });
        // Typing "abc" quickly gives one search for "abc" after 300 ms of quiet, not three.
        // debounce emits on a background scheduler, so the stream moves back to the main thread
        // before touching views, and bindUntilEvent disposes it on DESTROY.
        b.c(etContent).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(textViewTextChangeEvent -> {
                    Editable editable = textViewTextChangeEvent.b();
                    if (editable != null) {
                        String content = editable.toString();
                        // An emptied field starts no search, so the last results stay on screen.
                        if (!TextUtils.isEmpty(content)) {
                            ((SearchPresenter) mPresenter).search(content);
                        }
                    }
                });
        //item返回
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's first parameter shadows the adapter field, so the field is reached
            // through CommonSearchActivity.this.
            MultiItemEntity entity = (MultiItemEntity) CommonSearchActivity.this.adapter.getItem(position);
            Intent data = new Intent();
            if (entity instanceof Subdistrict) {
                etContent.setText(((Subdistrict) entity).getSubdistrictName());
                data.putExtra("subdistrict", (Subdistrict) entity);
            } else if (entity instanceof UserSearchItem) {
                etContent.setText(((UserSearchItem) entity).getUsername());
                data.putExtra("renter", (UserSearchItem) entity);
            } else if (entity instanceof RoomDetailEntity) {
                etContent.setText(((RoomDetailEntity) entity).getHouseAddress());
                // The field text has already changed by now, yet a room whose type is not 2
                // returns nothing and the screen stays open.
                if (entity.getItemType() != 2) {
                    return;
                }
                data.putExtra("room", (RoomDetailEntity) entity);
            } else {
                // Items of other classes, such as the SimpleMultiItemEntity headers, do nothing
                // when tapped.
                return;
            }
            // After a pick this is the chosen item's name.
            data.putExtra("searchContent", etContent.getText().toString());
            // The Intent carries one entity under its own key plus "searchContent", and finish
            // below also hides the keyboard.
            setResult(RESULT_OK, data);
            finish();
        });
    }

    protected SearchPresenter createPresenter() {
        return new SearchPresenterImpl(this, this);
    }

    @Override
    public void showSearchResult(HouseSearchResult houseSearchResult) {
        // A null result clears the list, which brings up the empty view set in afterCreate.
        if (houseSearchResult == null) {
            adapter.setNewData(null);
        } else {
            // For example, 2 subdistricts, no users and 1 room give 5 rows: subdistrict header,
            // two subdistricts, door-number header, one room. A group with no items gets no
            // header.
            List<MultiItemEntity> data = new ArrayList<>();
            List<Subdistrict> subdistricts = houseSearchResult.getSubdistricts();
            if (subdistricts != null && subdistricts.size() > 0) {
                data.add(new SimpleMultiItemEntity(getString(R.string.subdistrict), 1));
                data.addAll(subdistricts);
            }
            List<UserSearchItem> roomUsers = houseSearchResult.getUsers();
            if (roomUsers != null && roomUsers.size() > 0) {
                data.add(new SimpleMultiItemEntity(getString(R.string.renter), 1));
                data.addAll(roomUsers);
            }
            List<RoomDetailEntity> houseDetails = houseSearchResult.getRoomDetails();
            if (houseDetails != null && houseDetails.size() > 0) {
                data.add(new SimpleMultiItemEntity(getString(R.string.door_number), 1));
                data.addAll(houseDetails);
            }
            adapter.setNewData(data);
        }
    }

    @Override
    public void showSearchError(String errStr) {
        // errStr is not shown; only the adapter's load-more state is marked as failed.
        adapter.loadMoreFail();
    }

    @Override
    public void showRequestError(String s) {
        // Request errors appear as a warning snackbar and the list is left as it is.
        SnackbarUtils.show(this, s, Prompt.WARNING);
    }

    @Override
    public void loadingClick() {
        ((SearchPresenter) mPresenter).retry();
    }

    /**
     * info must be non-null. Each page is grouped like showSearchResult, so every appended page
     * starts its own headers again. A page with no items ends load-more, and any other page
     * completes it.
     */
    @Override
    public void appendSearchResult(HouseSearchResult info) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (CommonUtils.isNotEmpty(info.getSubdistricts())) {
            items.add(new SimpleMultiItemEntity(getString(R.string.subdistrict), 1));
            items.addAll(info.getSubdistricts());
        }

        if (CommonUtils.isNotEmpty(info.getUsers())) {
            items.add(new SimpleMultiItemEntity(getString(R.string.renter), 1));
            items.addAll(info.getUsers());
        }

        if (CommonUtils.isNotEmpty(info.getRoomDetails())) {
            items.add(new SimpleMultiItemEntity(getString(R.string.door_number), 1));
            items.addAll(info.getRoomDetails());
        }


        if (CommonUtils.isNotEmpty(items)) {
            adapter.addData(items);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showSearchText(String searchText) {
        // Placing the cursor after the last character lets the user keep typing; the keyboard
        // request waits 100 ms on the field's message queue.
        etContent.setText(searchText);
        if (!TextUtils.isEmpty(searchText))
            etContent.setSelection(searchText.length());
        etContent.postDelayed(() -> CommonUtils.showSoftInput(etContent), 100);
    }

    @Override
    public void setSearchHint(String placeHolder) {
        etContent.setHint(placeHolder);
    }

    @Override
    public void showLoadingPage() {
        // The first call only sets up the loading helper on rvData; later calls reuse it to show
        // the loading state.
        if(mLoadIngViewHelper==null)
            initLoadingLayout(rvData.getId());
        else mLoadIngViewHelper.showLoading();
    }

    /**
     * Sends the search type and hint as "searchType" and "placeHolder"; the picked item comes back
     * through the caller's onActivityResult with requestCode.
     */
    public static void startSearch(Activity activity, int requestCode,int mSearchType, String placeHolder) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        intent.putExtra("searchType", mSearchType);
        intent.putExtra("placeHolder", placeHolder);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startSearch, plus a "co_ids" extra.
     */
    public static void startSearchWithCoIds(Activity activity, int requestCode,int mSearchType, String placeHolder,String co_id) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        intent.putExtra("searchType", mSearchType);
        intent.putExtra("placeHolder", placeHolder);
        intent.putExtra("co_ids", co_id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        // Every exit goes through here, both cancel and a picked result, so the keyboard is always
        // hidden before the screen closes.
        CommonUtils.hideSoftInput(etContent);
        super.finish();
    }
}
