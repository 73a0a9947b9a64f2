/*
 * Keeps fragments in step with the CoData held by the CoDataStore singleton. Each subclass listens
 * for the change broadcast from onViewCreated to onDestroyView and receives it through
 * onComChanged. The popup listener and the list-item listener change the stored CoData, write it
 * back with update and broadcast it, so every attached subclass, including the sender, reacts. The
 * static helpers convert entity lists and pick the current entity by the coId saved in
 * preferences. createCoDataSingle builds a CoData from the database off the main thread.
 */
package com.bradevik.landlord.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.landlord.base.BaseFragment;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.database.CoDao;
import com.bradevik.landlord.entity.CoData;
import com.bradevik.landlord.entity.CoEntity;
import com.bradevik.landlord.entity.ComListEntity;
import com.bradevik.landlord.entity.ComPO;
import com.bradevik.landlord.main.store.CoDataStore;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.PopupWindowsUtils;
import com.bradevik.landlord.utils.PreferenceUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for fragments that react to the "com.bradevik.landlord.ComChange" local broadcast sent when
 * the current CoEntity or its display mode changes.
 */
public abstract class BaseComFragment<T extends BasePresenter> extends BaseFragment<T>{

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is skipped when the fragment has no activity; the matching unregister in
        // onDestroyView uses the same check.
        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.bradevik.landlord.ComChange");
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(comChangeReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(comChangeReceiver);
        }
        super.onDestroyView();
    }

    private final BroadcastReceiver comChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // coData is null if the sender put no CO_DATA extra; subclasses still receive the
            // call.
            CoData coData = intent.getParcelableExtra("CO_DATA");
            // The senders in this class use true when the current entity was switched and false
            // when only the showRoom flag changed.
            boolean changeCom = intent.getBooleanExtra("CO_CHANGE", false);
            String from = intent.getStringExtra("FROM");
            if (coData != null) {
                String shortCode = coData.getNumberOfTao();
                // Swap the two counts when the "tao" value contains the character 38388
                if (shortCode != null && shortCode.indexOf(38388) > -1) {
                    // shortCode holds the old value, so the two setters exchange the counts
                    // without losing either.
                    coData.setNumberOfTao(coData.getNumberOfJain());
                    coData.setNumberOfJain(shortCode);
                }
            }
            onComChanged(coData, changeCom, from);
        }
    };

    /**
     * Called on the main thread for every received broadcast; coData may be null.
     */
    protected abstract void onComChanged(CoData coData, boolean changeCom, String from);

    /**
     * Only the checked child at index 1 sets showRoom true; any other index, including -1 for a
     * view that is not a direct child, sets it false. Example: checking the second of three
     * buttons gives index 1, so showRoom becomes true. The popup is dismissed even when the store
     * is empty.
     */
    protected final PopupWindowsUtils.OnItemCheckedListener popupListener = (popupWindow, radioGroup, i) -> {
        View view = radioGroup.findViewById(i);
        int index = radioGroup.indexOfChild(view);
        CoData coData = (CoData) CoDataStore.getInstance().getValue();
        if (coData != null) {
            boolean isShowRoom = index == 1;
            coData.setShowRoom(isShowRoom);
            // The store is updated before the broadcast so receivers that read the store see the
            // new flag.
            CoDataStore.getInstance().update(coData);
            if (getActivity() != null) {
                Intent intent = new Intent("com.bradevik.landlord.ComChange");
                intent.putExtra("CO_CHANGE", false);
                intent.putExtra("CO_DATA", coData);
                LocalBroadcastManager.getInstance(getActivity())
                        .sendBroadcast(intent);
            }
        }
        popupWindow.dismiss();
    };

    /**
     * Returns null for an empty or null list, when no coId is saved, or when nothing matches. Ids
     * are compared as strings, so a saved "42" matches a numeric coId of 42. With duplicates, the
     * first match wins.
     */
    public static ComListEntity findCurrentComListEntity(List<ComListEntity> comListEntities) {
        if (CommonUtils.isNotEmpty(comListEntities)) {
            String coId = PreferenceUtils.getCoId();
            if (coId == null) {
                return null;
            }
            for (ComListEntity coEntity : comListEntities) {
                if (coId.equals(String.valueOf(coEntity.getCoId()))) {
                    return coEntity;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as findCurrentComListEntity, over CoEntity lists.
     */
    public static CoEntity findCurrentCoEntity(List<CoEntity> coEntities) {
        if (CommonUtils.isNotEmpty(coEntities)) {
            String coId = PreferenceUtils.getCoId();
            if (coId == null) {
                return null;
            }
            for (CoEntity coEntity : coEntities) {
                if (coId.equals(String.valueOf(coEntity.getCoId()))) {
                    return coEntity;
                }
            }
        }
        return null;
    }

    public static ArrayList<CoEntity> toCoEntities(List<ComListEntity> list) {
        // A null or empty input yields null, not an empty list, so callers must null-check.
        ArrayList<CoEntity> coEntities = null;
        if (CommonUtils.isNotEmpty(list)) {
            coEntities = new ArrayList<>(list.size());
            for (ComListEntity comListEntity : list) {
                coEntities.add(comListEntity.convert());
            }
        }
        return coEntities;
    }

    public static ArrayList<CoEntity> toCoEntitiesFromPo(List<ComPO> list) {
        ArrayList<CoEntity> coEntities = null;
        if (CommonUtils.isNotEmpty(list)) {
            coEntities = new ArrayList<>(list.size());
            for (ComPO comPO : list) {
                CoEntity coEntity = new CoEntity();
                coEntity.setCoName(comPO.getCoName());
                // Long.parseLong throws on a null or non-numeric coId, which aborts the whole
                // conversion; inside createCoDataSingle that reaches the subscriber as an error.
                coEntity.setCoId(Long.parseLong(comPO.getCoId()));
                coEntities.add(coEntity);
            }
        }
        return coEntities;
    }

    /**
     * Cold: the query runs on the io scheduler only once subscribed, and the result is delivered
     * on the main thread.
     */
    public Single<CoData> createCoDataSingle() {
        return Single.create((SingleOnSubscribe<List<ComPO>>) emitter -> {
            List<ComPO> comPOList = CoDao.getInstance().queryComPOs(PreferenceUtils.getUserId());
            // RxJava 2 rejects null values, so a null query result becomes an empty list; that
            // then produces a CoData with null cos and null current entity.
            if (comPOList == null) {
                comPOList = new ArrayList<>(0);
            }
            emitter.onSuccess(comPOList);
        }).map(list -> {
            CoData coData = new CoData();
            ArrayList<CoEntity> coEntities = toCoEntitiesFromPo(list);
            coData.setCos(coEntities);
            coData.setCurrentCo(findCurrentCoEntity(coEntities));
            return coData;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The clicked position is shifted down by one before indexing cos, so position 3 selects cos
     * index 2.
     */
    protected BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, i) -> {
        int currentIndex = i - 1;
        CoData coData = (CoData) CoDataStore.getInstance().getValue();
        if (coData != null) {
            ArrayList<CoEntity> coEntities = coData.getCos();
            if (coEntities != null && coEntities.size() > currentIndex) {
                CoEntity coEntity = coEntities.get(currentIndex);
                coData.setCurrentCo(coEntity);
                CoDataStore.getInstance().update(coData);
                // Saving the id makes findCurrentCoEntity and findCurrentComListEntity pick this
                // entity on later loads.
                PreferenceUtils.saveCoId(String.valueOf(coEntity.getCoId()));
                if (getActivity() != null) {
                    Intent intent = new Intent("com.bradevik.landlord.ComChange");
                    intent.putExtra("CO_CHANGE", true);
                    intent.putExtra("CO_DATA", coData);
                    LocalBroadcastManager.getInstance(getActivity())
                            .sendBroadcast(intent);
                }
            }
        }
    };
}
