package envconfig;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A setting row of the environment screen (item type 1): its kind (type), label, the options
 * offered and the one chosen; a read-only row cannot be switched.
 */
public class ConfigItem implements MultiItemEntity {

    private int type;
    private String name;
    private boolean readOnly;
    private int selectedIndex;
    private List<String> options;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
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
