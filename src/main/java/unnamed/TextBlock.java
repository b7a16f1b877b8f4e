/*
 * Lays out a mix of strings and animated sprites into rows of fixed width at construction time,
 * after an optional bold label, wrapping strings and breaking rows when a piece does not fit. Each
 * drawn piece gets one x offset in a flat list, and paint consumes those offsets in order, so the
 * rows and the offsets must stay in step. tick advances every sprite and returns true when any
 * visible frame changed.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TextBlock extends Item {
    private ObjectList rows;
    private Font font;
    private int color;
    private int labelColor;
    private IntList offsets;
    private int gap = 5;
    private String label;
    private Font labelFont;
    private int lineHeight;

    static {
        CalraRel.classLoaded("d");
    }

    public TextBlock(int width, String label, int labelColor, Object[] items, int style, int size, int color) {
        this.width = width;
        this.color = color;
        this.labelColor = labelColor;
        this.label = label;

        try {
            // If the platform rejects the requested style or size, the font falls back to plain
            // medium monospace.
            this.font = Font.getFont(Font.FACE_MONOSPACE, style, size);
        } catch (IllegalArgumentException e) {
            this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        }

        // Each row is the font's baseline plus four pixels tall, floored at zero.
        this.lineHeight = this.font.getBaselinePosition() + 2 + 2 > 0 ? this.font.getBaselinePosition() + 2 + 2 : 0;
        this.labelFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        ObjectList line = new ObjectList();
        this.rows = new ObjectList();
        int offset = 0;
        if(label != null) {
            // The first row starts after the label's width, so the label and the first pieces
            // share that row.
            offset = this.labelFont.stringWidth(label);
        }

        // One x offset per drawn piece; the last offset of a row is reset to the gap when the row breaks.
        this.offsets = new IntList(10, 100);
        this.offsets.add(offset);

        for(int index = 0; index < items.length; ++index) {
            if(items[index] instanceof String) {
                // With fewer than 30 pixels left on the row, the string starts a new row at the
                // gap rather than being squeezed into the remainder.
                if(this.width - offset < 30) {
                    this.offsets.set(this.offsets.size - 1, this.gap);
                    this.rows.add(line.toArray());
                    line = new ObjectList();
                    offset = this.gap;
                }

                String[] parts = TextWrapper2.wrap((String)items[index], this.font, this.width - offset, this.width);
                line.add(parts[0]);
                int partWidth = this.font.stringWidth(parts[0]);
                // A first part that reaches the width leaves no room, so the next piece starts a
                // new row at the gap.
                if(offset + partWidth >= this.width) {
                    offset = this.width;
                } else {
                    offset += partWidth;
                }

                // The end of this piece is stored as the start of the next piece.
                this.offsets.add(offset);
                if(parts.length > 1) {
                    // Example: for three parts the offsets become 0, then gap, gap, and gap plus
                    // the last part's width. The second and third parts each open a row at the
                    // gap, and the next piece continues after the third.
                    this.offsets.set(this.offsets.size - 1, this.gap);
                    offset = this.gap;

                    for(int part = 1; part < parts.length; ++part) {
                        // Each extra part closes the current row and opens a new row that holds
                        // only that part.
                        this.rows.add(line.toArray());
                        (line = new ObjectList()).add(parts[part]);
                        if(part == parts.length - 1) {
                            // Only after the last part does the offset include a part's width, so
                            // the pieces that follow continue on that last row.
                            offset = this.gap + this.font.stringWidth(parts[parts.length - 1]);
                            this.offsets.add(offset);
                        } else {
                            this.offsets.add(this.gap);
                            offset = this.gap;
                        }
                    }
                }
            } else if(items[index] instanceof AnimatedSprite) {
                int spriteWidth = ((AnimatedSprite)items[index]).getWidth();
                // A sprite that would reach the width moves to a new row at the gap; a sprite
                // wider than the row still goes on that new row.
                if(offset + spriteWidth >= this.width) {
                    this.offsets.set(this.offsets.size - 1, this.gap);
                    this.rows.add(line.toArray());
                    line = new ObjectList();
                    offset = this.gap;
                }

                offset += spriteWidth;
                line.add(items[index]);
                this.offsets.add(offset);
            }
        }

        // The row still being filled is always added, so there is at least one row even when items
        // is empty.
        this.rows.add(line.toArray());
        // The backing arrays are trimmed to their counts, so their lengths match the number of
        // rows and offsets.
        if(this.rows.items.length != this.rows.count) {
            Object[] trimmedRows = new Object[this.rows.count];
            System.arraycopy(this.rows.items, 0, trimmedRows, 0, this.rows.count);
            this.rows.items = trimmedRows;
        }

        if(this.offsets.data.length != this.offsets.size) {
            int[] trimmedOffsets = new int[this.offsets.size];
            System.arraycopy(this.offsets.data, 0, trimmedOffsets, 0, this.offsets.size);
            this.offsets.data = trimmedOffsets;
        }

        // The height is one line per row; the label shares the first row and adds no line of its
        // own.
        this.height = this.rows.count * this.lineHeight;
    }

    public final void paint(Graphics graphics) {
        int lineY = this.y;
        graphics.setFont(this.labelFont);
        if(this.label != null) {
            graphics.setColor(this.labelColor);
            graphics.drawString(this.label, this.x, this.y, 0);
        }

        graphics.setColor(this.color);
        graphics.setFont(this.font);
        int piece = 0;

        for(int row = 0; row < this.rows.count; ++row) {
            Object[] line = (Object[])this.rows.get(row);

            for(int index = 0; index < line.length; ++index) {
                // piece keeps counting across rows, so the offsets are read in the same order the
                // constructor wrote them.
                int pieceX = this.x + this.offsets.get(piece++);
                if(line[index] instanceof String) {
                    graphics.drawString((String)line[index], pieceX, lineY, 0);
                } else if(line[index] instanceof AnimatedSprite) {
                    AnimatedSprite sprite = (AnimatedSprite)line[index];
                    // Each sprite sits on the label font's baseline: raised by its own height and
                    // lowered by three pixels.
                    int baseline = lineY + this.labelFont.getBaselinePosition();
                    sprite.sprite.setPosition(pieceX, baseline - sprite.height + 3);
                    ((AnimatedSprite)line[index]).paint(graphics);
                }
            }

            lineY += this.lineHeight;
        }

    }

    public final boolean tick() {
        boolean changed = false;

        for(int row = 0; row < this.rows.count; ++row) {
            Object[] line = (Object[])this.rows.get(row);

            for(int index = 0; index < line.length; ++index) {
                if(line[index] instanceof AnimatedSprite) {
                    // Because |= does not short-circuit, every sprite is advanced even after a
                    // change has been found, so each sprite keeps its own 100 ms timing.
                    changed |= ((AnimatedSprite)line[index]).advanceFrame();
                }
            }
        }

        return changed;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("d");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
