package envconfig;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One setting row on the environment configuration screen (view type 1 of
 * EnvironmentConfigAdapter): its type key, label, environment options and the selected option
 * (0 product, 1 test, 2 middle).
 */
public class ConfigItem implements MultiItemEntity {

    private int type;
    private boolean readOnly;
    private String name;
    private int selectedIndex;
    private List<String> options;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
