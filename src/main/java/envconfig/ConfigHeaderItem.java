package envconfig;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A header row of the environment screen (item type 0).
 */
public class ConfigHeaderItem implements MultiItemEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
