/*
 * Shows a variable number of editable room cards and keeps each card's edits in a fixed backing
 * list of 25 HouseRoom objects. The constructor fills that list with defaults, and setRoomCount
 * adds or removes leading entries of it as adapter rows, so each row shows the same object that
 * edits write to. Binding fills a card from its HouseRoom and installs listeners that map the
 * holder's adapter position back to a list index. Those listeners write area, rent, direction,
 * room type and rent status into that object.
 */
package com.bradevik.landlord.house.add;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.HouseRoom;
import com.bradevik.landlord.utils.PopupWindowsUtils;
import com.bradevik.landlord.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class AddHouseRoomAdapter extends BaseQuickAdapter<HouseRoom, BaseViewHolder> {
    /**
     * Holds all 25 possible rooms for the adapter's life; only the first roomCount of them are
     * shown.
     */
    private List<HouseRoom> rooms=new ArrayList<>(25);
    /**
     * Number of rooms currently added to the adapter, starting at none.
     */
    private int roomCount=0;
    private String [] roomDirections;

    public AddHouseRoomAdapter() {
        super(R.layout.activity_house_entry_card);
        // Builds rooms named A to Y ('A' plus 0..24). Each gets status "0", direction 2 and type
        // "2", except the first, which gets type "1".
        for (int i = 0; i <25 ; i++) {
            HouseRoom room=new HouseRoom();
            room.setRoom_name(String.valueOf((char)('A'+i)));
            room.setHouse_status("0");
            room.setRoom_direction(2);
            room.setRoom_type(i==0 ? "1" : "2");
            rooms.add(room);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Loaded here because convertRoom indexes this array; binding before attach would hit a
        // null array.
        roomDirections = recyclerView.getContext().getResources().getStringArray(R.array.room_direction);
    }

    /**
     * Count must stay within 0..25, since growing reads rooms.get(roomCount+i). Going from 2 to 5
     * adds rooms 2, 3 and 4. Going from 3 to 1 removes indices 2 then 1, working from the end so
     * lower indices do not shift.
     */
    public void setRoomCount(int count){
        if (count>roomCount){
            int addCount=count-roomCount;
            for (int i = 0; i < addCount; i++) {
                addData(rooms.get(roomCount+i));
            }

        }else if (count<roomCount){
            for (int i = roomCount-1; i >=count ; i--) {
                remove(i);
            }

        }
        roomCount=count;
    }

    /**
     * Replaces the backing entry at index only and leaves rows already added untouched, so the new
     * room appears when setRoomCount next adds that index.
     */
    public void setRoomAt(int index,HouseRoom room){
        rooms.set(index,room);

    }

    @Override
    protected void convert(BaseViewHolder helper, HouseRoom item) {
        convertRoom(helper,item);
    }

    protected void convertRoom(BaseViewHolder helper, HouseRoom item){
        // Room direction is stored 1-based, so direction 2 shows roomDirections[1].
        helper.setText(R.id.tvRoomName,"房间"+item.getRoom_name())
                .setText(R.id.tvArea,item.getRent_area())
                .setText(R.id.etPrice,item.getMonth_rent())
                .setText(R.id.tv_room_direction,roomDirections[item.getRoom_direction()-1]);
        RadioGroup rgWoxing = helper.getView(R.id.rgWoxing);
        RadioGroup rgStatus = helper.getView(R.id.rgStatus);
        String room_type = item.getRoom_type();
        // When type or status is empty, the radio button is left as it was, which for a recycled
        // card is the previous room's choice.
        if (!TextUtils.isEmpty(room_type)){
            if ("1".equals(room_type)){
                helper.setChecked(R.id.rbZhuwo,true);
            }else {
                helper.setChecked(R.id.rbCiwo,true);
            }
        }
        String house_Status = item.getHouse_status();
        if (!TextUtils.isEmpty(house_Status)){
            if ("1".equals(house_Status)){
                helper.setChecked(R.id.rbYizu,true);
            }else {
                helper.setChecked(R.id.rbWeizu,true);
            }
        }
        helper.getView(R.id.tv_room_direction).setOnClickListener(v -> {
            String s=((TextView)v).getText().toString();
            PopupWindowsUtils.showListPopup(v, v.getMeasuredWidth(), -1.0F, roomDirections, s,( adapter,  popupView,  position)->{
                ((TextView)v).setText(roomDirections[position]);
                // The adapter position minus one is the rooms index, so position 1 edits rooms[0].
                // A picked popup entry p is stored as direction p+1.
                int currentPos=helper.getAdapterPosition()-1;
                rooms.get(currentPos).setRoom_direction(position+1);
            }, null);
        });
        // Swaps out the watcher from an earlier bind of this recycled view, so typing only updates
        // the room now shown there.
        replaceTextWatcher(helper.getView(R.id.tvArea), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String rentArea=s.toString();
                int currentPos=helper.getAdapterPosition()-1;
                rooms.get(currentPos).setRent_area(rentArea);
            }
        });
        replaceTextWatcher(helper.getView(R.id.etPrice), new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String monthRent=s.toString();
                int currentPos=helper.getAdapterPosition()-1;
                rooms.get(currentPos).setMonth_rent(monthRent);
            }
        });
        // room_type=1主卧，room_type=2次卧 house_status，0代表未租，1代码已租
        rgWoxing.setOnCheckedChangeListener((group, checkedId) -> {
            // Uses the same position-minus-one mapping. A RadioGroup keeps only one listener, so
            // each bind replaces the last without extra cleanup.
            int currentPos=helper.getAdapterPosition()-1;
            if (checkedId==R.id.rbZhuwo){
                rooms.get(currentPos).setRoom_type("1");
            }else {
                rooms.get(currentPos).setRoom_type("2");
            }
        });
        rgStatus.setOnCheckedChangeListener((group, checkedId) -> {
            int currentPos=helper.getAdapterPosition()-1;
            if (checkedId==R.id.rbWeizu){
                rooms.get(currentPos).setHouse_status("0");
            }else {
                rooms.get(currentPos).setHouse_status("1");
            }
        });
    }

    /**
     * Keeps the current watcher in the view's tag under the view's own id, so the next call can
     * remove it before adding the new one. Without this, each rebind would stack another watcher
     * on the same field.
     */
    private static void replaceTextWatcher(TextView view, TextWatcher watcher){
        Object old = view.getTag(view.getId());
        if (old instanceof TextWatcher){
            view.removeTextChangedListener((TextWatcher) old);
        }
        view.addTextChangedListener(watcher);
        view.setTag(view.getId(), watcher);
    }
}
