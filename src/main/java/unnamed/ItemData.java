/*
 * Holds layout and style data for one item: position and size fields, a font, a parent listener, a
 * border, and a pair of parallel arrays that tag each value with a short type code. Lookups scan
 * the tags in order and return the first match. The id comes from a source attribute when one is
 * set, and otherwise from the stored default.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class ItemData {
    public static Boolean globalFlag;
    public Listener parent;
    public Border renderer;
    public Font font;
    private int defaultValue;
    private Attribute source;
    public int position;
    public int left;
    public int maxWidth;
    public int top;
    public int maxHeight;
    public int depth;
    public int scrollX = 0;
    public int scrollY;
    public int offsetX = 0;
    public int pendingIndex;
    public int count;
    private short[] types;
    private Object[] values;

    static {
        CalraRel.classLoaded("co");
        // The shared flag starts false and is reset to false by the re-registration routine below.
        globalFlag = Boolean.FALSE;
    }

    public ItemData() {
        // Defaults: position, maxWidth, left, top, maxHeight and depth are 1, count is 20 and the
        // default id is 0; with no tag array, every lookup returns null.
        this(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 20, 0, (Attribute)null, (Font)null, (Listener)null, (Border)null, (short[])null, (Object[])null);
    }

    /**
     * values must be at least as long as types, because each lookup reads values at the index of
     * the tag it matches.
     */
    public ItemData(int x, int y, int width, int height, int position, int maxWidth, int left, int top, int maxHeight, int depth, int count, int defaultValue, Attribute source, Font font, Listener parent, Border renderer, short[] types, Object[] values) {
        this.scrollY = 0;
        this.pendingIndex = 0;
        this.position = position;
        this.maxWidth = maxWidth;
        this.left = left;
        this.top = top;
        this.maxHeight = maxHeight;
        this.depth = depth;
        this.count = count;
        this.defaultValue = defaultValue;
        this.source = source;
        this.font = font;
        this.parent = parent;
        this.renderer = renderer;
        this.values = values;
        this.types = types;
    }

    public final String getString(int type) {
        if(this.types == null) {
            return null;
        } else {
            // Returns the first value tagged 5 as a string, or null when that value is null or no
            // tag equals 5.
            for(int index = 0; index < this.types.length; ++index) {
                if(this.types[index] == 5) {
                    Object value;
                    if((value = this.values[index]) != null) {
                        return value.toString();
                    }

                    return null;
                }
            }

            return null;
        }
    }

    public final Object getObject(int type) {
        if(this.types == null) {
            return null;
        } else {
            // Returns the first value tagged 1, which may itself be null; null also comes back
            // when no tag equals 1.
            for(int index = 0; index < this.types.length; ++index) {
                if(this.types[index] == 1) {
                    return this.values[index];
                }
            }

            return null;
        }
    }

    public final Integer getInteger(int type) {
        if(this.types == null) {
            return null;
        } else {
            for(int index = 0; index < this.types.length; ++index) {
                if(this.types[index] == type) {
                    Object value;
                    // An Attribute value is read once and its Integer is cached on the attribute,
                    // so later lookups skip getValue. Any other value must be an Integer or null,
                    // or the cast throws.
                    if((value = this.values[index]) instanceof Attribute) {
                        Attribute attribute;
                        if((attribute = (Attribute)value).cachedValue == null) {
                            attribute.cachedValue = new Integer(attribute.getValue());
                        }

                        return attribute.cachedValue;
                    }

                    return (Integer)value;
                }
            }

            return null;
        }
    }

    public final int getId() {
        // A source attribute overrides the stored default; for example, a null source with default
        // 0 yields 0.
        return this.source != null?this.source.getValue():this.defaultValue;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("co");
        // Restores the flag to false, as the static initializer does.
        globalFlag = Boolean.FALSE;
    }

    public static void staticSuperCleaningRoutine() {
    }
}
