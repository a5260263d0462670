/*
 * Adds to AvrCommandBase one registration step that binds twelve reply prefixes to handlers, each
 * holding this object and the controller. GBI, GBH and GBS replies go to applyDelete, and GEI, GEH
 * and GES replies go to handleItemStatus. The GC and GD prefixes go to the Power and Status
 * handler classes, whose parsing is defined in those classes.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class ItemCommands extends AvrCommandBase {
    public void registerGroupHandlers(AvrController avrController) {
        avrController.registerHandler(new ItemInfoHandler(this, "GBI", avrController));
        avrController.registerHandler(new ItemHeaderInfoHandler(this, "GBH", avrController));
        avrController.registerHandler(new ItemDeleteHandler(this, "GBS", avrController));
        avrController.registerHandler(new PowerBHandler(this, "GCI", avrController));
        avrController.registerHandler(new PowerCHandler(this, "GCH", avrController));
        avrController.registerHandler(new PowerDHandler(this, "GCS", avrController));
        avrController.registerHandler(new StatusBHandler(this, "GDI", avrController));
        avrController.registerHandler(new StatusCHandler(this, "GDH", avrController));
        avrController.registerHandler(new StatusDHandler(this, "GDS", avrController));
        avrController.registerHandler(new ItemStatusHandler(this, "GEI", avrController));
        avrController.registerHandler(new ItemHeaderHandler(this, "GEH", avrController));
        avrController.registerHandler(new ItemSizeHandler(this, "GES", avrController));
    }
}
