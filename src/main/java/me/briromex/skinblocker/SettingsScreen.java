/*
 * A screen that shows the three SkinBlocker block lists as collapsible sections, with at most one
 * section expanded because expandedList holds a single title. Every click handler ends by calling
 * method_41843, and method_25426 lays everything out again from positionY 35. An expanded section
 * gets an edit box with a "+" button that appends to the live list, and a ScrollArea with one row
 * and delete button per entry. Edits change the static lists in memory and set madeChanges. Save
 * writes the lists to the config file, while leaving with unsaved changes first calls
 * SkinBlocker.loadConfig().
 */
package me.briromex.skinblocker;

import com.terraformersmc.modmenu.gui.widget.ModMenuButtonWidget;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

class SettingsScreen extends class_437 {
    public class_437 parent;

    protected SettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Skinblocker settings"));

        this.parent = parent;
    }

    /**
     * expandedList holds the open section's title, or an empty string for none. Because it is a
     * field, it keeps its value across calls to method_25426.
     */
    String expandedList = "";
    int positionY;
    /**
     * madeChanges is set by the add and delete handlers and cleared only after a successful write
     * in Save.
     */
    boolean madeChanges = false;

    /**
     * BUTTON_WIDTH sizes the + and X buttons, and BUTTON_HEIGHT is used by every button created
     * here. The edit box passes a literal 20 instead.
     */
    int BUTTON_WIDTH = 20;
    int BUTTON_HEIGHT = 20;
    int TEXT_HEIGHT = 15;
    int MARGIN = 5;

    /**
     * Unsaved edits trigger SkinBlocker.loadConfig() before closing. This path passes null to
     * method_1507, whereas the Back button passes parent.
     */
    public void method_25419() {
        if (madeChanges) SkinBlocker.loadConfig();

        field_22787.method_1507(null);
    }

    @Override
    protected void method_25426() {
        // positionY is reset here so that each run of this method lays out from 35, rather than
        // from where the last run ended.
        positionY = 35;

        var backButton = ModMenuButtonWidget.method_46430(
                class_2561.method_43470("<- Back"),
                button -> {
                    if (madeChanges) SkinBlocker.loadConfig();

                    class_310.method_1551().method_1507(parent);
                }
        ).method_46434(
                10,
                10,
                45,
                BUTTON_HEIGHT
        ).method_46431();

        var saveButton = ModMenuButtonWidget.method_46430(
                class_2561.method_43470("Save"),
                button -> {
                    try {
                        if (madeChanges) {
                            Files.writeString(SkinBlocker.configFilePath, SkinBlocker.generateConfigObject(SkinBlocker.blockedSkinTextures, SkinBlocker.blockedSkinUuids, SkinBlocker.blockedUsernames).toString());

                            madeChanges = false;

                            method_37063(new Text(
                                    "Successfully saved!",
                                    false,
                                    false, 15,
                                    65,
                                    -1,
                                    TEXT_HEIGHT
                            ));
                        } else {
                            method_37063(new Text(
                                    "No changes were made.",
                                    false,
                                    false, 15,
                                    65,
                                    -1,
                                    TEXT_HEIGHT
                            ));
                        }
                    } catch (IOException e) {
                        // A write failure is rethrown as Error from inside the click handler.
                        // madeChanges stays true because it is cleared only after the write.
                        throw new Error(e);
                    }
                }
        ).method_46434(
                10,
                35,
                45,
                BUTTON_HEIGHT
        ).method_46436(
                class_7919.method_47407(class_2561.method_43470("Save changes"))
        ).method_46431();

        method_37063(backButton);
        method_37063(saveButton);

        // These titles drive both the button labels and the list picked below, so renaming one
        // here means renaming the matching literal in the ternary too.
        for (var listTitle : new String[]{"skin textures", "skins by UUIDs", "usernames"}) {
            class_5250 titleArrow = expandedList.equals(listTitle) ?
                    class_2561.method_43470(" ▼ ") :
                    class_2561.method_43470(" ▶ ");

            var listButton = ModMenuButtonWidget.method_46430(
                    titleArrow.method_10852(class_2561.method_43470(String.format("Blocked %s", listTitle))),
                    button -> {
                        // The handler reads the arrow back from the label. A ▶ label makes this
                        // the open section, replacing any other, and a ▼ label closes all
                        // sections.
                        if (button.method_25369().getString().startsWith(" ▶ ")) {
                            expandedList = listTitle;
                        } else {
                            expandedList = "";
                        }

                        method_41843();
                    }
            ).method_46434(
                    field_22789 / 2 - field_22789 / 4,
                    positionY,
                    field_22789 / 2,
                    BUTTON_HEIGHT
            ).method_46436(
                    class_7919.method_47407(class_2561.method_43470("Click to expand"))
            ).method_46431();

            // positionY advances past the title button by listButton.method_25364() plus MARGIN
            // before any section content is placed below it.
            positionY += listButton.method_25364() + MARGIN;

            if (expandedList.equals(listTitle)) {
                // blockedItems refers to the static list itself, so the add and delete handlers
                // below change SkinBlocker's state directly.
                var blockedItems = (listTitle.equals("skin textures") ?
                        SkinBlocker.blockedSkinTextures :
                        listTitle.equals("skins by UUIDs") ?
                                SkinBlocker.blockedSkinUuids :
                                listTitle.equals("usernames") ?
                                        SkinBlocker.blockedUsernames :
                                        null);

                if (blockedItems != null && field_22787 != null) {
                    // The edit box starts at width/2 - width/6 - MARGIN and is width/3 wide. For a
                    // width of 600 that spans x 195 to 395, and the + button starts at 400.
                    var editBox = new class_342(
                            field_22787.field_1772,
                            field_22789 / 2 - field_22789 / 6 - MARGIN,
                            positionY,
                            (field_22789 / 3),
                            20,
                            class_2561.method_43470("Enter")
                    );

                    var addButton = ModMenuButtonWidget.method_46430(
                            class_2561.method_43470("+").method_27692(class_124.field_1060),
                            button -> {
                               // Blank input is ignored. Otherwise the trimmed text is appended
                               // even if an equal entry already exists, unlike BlockCommand, which
                               // toggles.
                               if (editBox.method_1882().isBlank()) return;

                               madeChanges = true;
                               System.out.println("VALUE---------------");
                               System.out.println(editBox.method_1882().trim());
                               blockedItems.addLast(editBox.method_1882().trim());

                                method_41843();
                            }
                    ).method_46434(
                            field_22789 / 2 + field_22789 / 6,
                            positionY,
                            BUTTON_WIDTH,
                            BUTTON_HEIGHT
                    ).method_46436(
                            class_7919.method_47407(class_2561.method_43470("Add"))
                    ).method_46431();

                    editBox.method_25365(true);
                    editBox.method_1880(256);

                    // On every text change the + button's tooltip is rewritten to "Add" followed
                    // by the current text.
                    editBox.method_1863(value -> {
                        addButton.method_47400(class_7919.method_47407(class_2561.method_43470(String.format("Add %s", value))));
                    });

                    method_37063(editBox);
                    method_37063(addButton);

                    positionY += editBox.method_25364() + MARGIN;

                    // The area is created with height 0 at the current positionY. Its real height
                    // is set through method_53533 once the rows are placed, because it depends on
                    // where the last row ends.
                    var scrollArea = new ScrollArea(
                            field_22789 / 2 - field_22789 / 4,
                            positionY,
                            (field_22789 / 2),
                            0
                    );

                    // Rows begin MARGIN * 2, that is 10, below the scroll area's top.
                    positionY += MARGIN * 2;

                    // The label is replaced to include the entry count, for example " ▼ Blocked
                    // usernames (3)". It still starts with ▼, so the next click closes the
                    // section.
                    listButton.method_25355(class_2561.method_43470(String.format(" ▼ Blocked %s (%d)", listTitle, blockedItems.size())));

                    if (!blockedItems.isEmpty()) {
                        // Since the add handler appends with addLast, reversed() lists the newest
                        // entry first. Each row advances positionY by its method_25364() plus 10.
                        for (var item : blockedItems.reversed()) {
                            // The y given here, positionY / 2, is overwritten on each ScrollArea
                            // render with 5 above the paired row.
                            var deleteButton = ModMenuButtonWidget.method_46430(
                                    class_2561.method_43470("X").method_27692(class_124.field_1061),
                                    button -> {
                                        madeChanges = true;
                                        // remove(item) deletes the first element in the list equal
                                        // to this row's value.
                                        blockedItems.remove(item);

                                        method_41843();
                                    }
                            ).method_46434(
                                    field_22789 / 2 + field_22789 / 6,
                                    positionY / 2,
                                    BUTTON_WIDTH,
                                    BUTTON_HEIGHT
                            ).method_46436(
                                    class_7919.method_47407(class_2561.method_43470(String.format("Delete %s", item)))
                            ).method_46431();

                            // The third argument is true only for the usernames list.
                            var text = new Text(
                                    item,
                                    false,
                                    listTitle.equals("usernames"),
                                    field_22789 / 2 - field_22789 / 6,
                                    positionY,
                                    (field_22789 / 3) - MARGIN,
                                    TEXT_HEIGHT
                            );

                            scrollArea.children.add(text);
                            scrollArea.buttons.add(deleteButton);

                            positionY += text.method_25364() + MARGIN * 2;
                        }
                    } else {
                        // An empty list gets one placeholder row and no delete button. buttons
                        // then stays empty, which ScrollArea checks before pairing rows with
                        // buttons by index.
                        var text = new Text(
                                "Nothing there",
                                true,
                                false,
                                field_22789 / 2 - field_22789 / 6,
                                positionY,
                                (field_22789 / 3),
                                TEXT_HEIGHT
                        );

                        scrollArea.children.add(text);

                        positionY += text.method_25364() + MARGIN * 2;
                    }

                    // If the last row sits at most 200 below the box top after the 35 offset, the
                    // height is that distance plus 55; otherwise it stops at 200 plus 55 and the
                    // rows scroll. For example, with the box at y 100 and the last row at 195, the
                    // distance is 60 and the height is 115.
                    var lastChildY = scrollArea.children.getLast().method_46427() - 35;

                    scrollArea.method_53533(
                            (lastChildY - scrollArea.method_46427()) <=
                                    200 ?
                                    lastChildY - scrollArea.method_46427() + 55 :
                                    200 + 55
                    );

                    method_37063(scrollArea);
                }
            }

            // The title button is added after its section's widgets, with the label possibly
            // already replaced above.
            method_37063(listButton);
        }
    }
}
