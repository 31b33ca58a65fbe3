/*
 * Describes a configured ad unit by channel, page, group, type code and sort, with the network's
 * unit id.
 */
package lib.sdk.core.ads;

/**
 * One configured ad unit: the channel's unit id under the name page_group_type_sort. A disabled
 * unit is not preloaded.
 */
public class AdUnit {
    private final String channel;
    private final String page;
    private final String group;
    private final String type;
    private final int sort;
    private final String id;
    /**
     * True from construction; only setEnabled changes it.
     */
    private boolean enabled = true;

    public AdUnit(String channel, String page, String group, String type, int sort, String id) {
        this.channel = channel;
        this.page = page;
        this.group = group;
        this.type = type;
        this.sort = sort;
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public String getPage() {
        return page;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public String getId() {
        return id;
    }

    /**
     * Maps the type code through AdUnitType.of. A unit named main_x_2_1 has type 2 and gives
     * INTERSTITIAL; an unknown code gives null.
     */
    public AdUnitType getUnitType() {
        return AdUnitType.of(type);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
