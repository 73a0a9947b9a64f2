package envconfig;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section header on the environment configuration screen (view type 0 of
 * EnvironmentConfigAdapter).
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
