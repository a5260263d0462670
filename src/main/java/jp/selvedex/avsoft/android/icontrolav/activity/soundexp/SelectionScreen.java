/*
 * Shows every item with one ControllerPart highlighted and, if that part has a LayoutGroup, lays
 * out the group's parts on entry and lets it see touches first. setCurrent records the part, then
 * pushes this screen, so the current part is set before onEnter reads it. onExit detaches the
 * group.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.util.Log;

import java.util.Iterator;

final class SelectionScreen extends Screen {
  final SoundExpViewBase base;
  private LayoutGroup group;
  private ControllerPart current;
  
  SelectionScreen(SoundExpViewBase view) {
    super(view);
    this.base = view;
  }

  @Override
  final void draw(Canvas canvas) {
    // The background is cleared, every item is drawn, and the group's parts are drawn on top.
    canvas.drawRGB(0, 0, 0);
    
    Iterator iterator = this.base.drawables == null ? null : this.base.drawables.iterator();
    
    while(iterator != null && iterator.hasNext()) {
      SoundExpItem item;
      (item = (SoundExpItem)iterator.next()).draw(canvas, item.placementFor(this), item == this.current);
    }
    
    if (this.group != null) {
      this.group.drawParts(canvas);
    }
    
  }

  public final void setCurrent(ControllerPart current) {
    this.current = current;
    super.push();
  }

  @Override
  final void onTouch(TouchEvent event) {
    if(group == null){
      if (event.screen == event.view.activeMode) {
        // Without a group, no renderer gets the touch; only the view listener hears it in phase 1.
        event.hitRenderer = null;
        event.phase = 1;
        event.view.post(event);
      } else {
        Log.v("pioneer", "SoundExpView: discard TouchEvent 2");
      }
    }else{
      // The group handles the touch at once, and the event is then posted for phase 1 with its
      // hitRenderer left unchanged.
      LayoutGroup.dispatchTouch(group, event);
      if (event.screen == event.view.activeMode) {
        event.phase = 1;
        event.view.post(event);
      }
    }
  }

  @Override
  final void onEnter(Screen previous) {
    super.onEnter(previous);
    this.group = this.current.getLayout();
    if (this.group != null) {
      // The current part moves from its placement on the previous screen to its placement here;
      // with no previous screen, the from placement is null.
      this.group.layoutParts(this.current.placementFor(previous), this.current.placementFor(this));
      
      Iterator iterator = this.base.drawables == null ? null : this.base.drawables.iterator();

      while(iterator != null && iterator.hasNext()) {
        SoundExpItem item;
        // The current item was given through layoutParts, so it is skipped here and not added
        // twice.
        if ((item = (SoundExpItem)iterator.next()) != this.current) {
          this.group.computeDragPosition(item, item.placementFor(previous), item.placementFor(this));
        }
      }
      
      // Called after all drag positions are given.
      this.group.onReset();
    }
  }

  @Override
  final void onExit() {
    if(group != null){
      group.onDetach();
    }
  }

  public final ControllerPart getCurrent() {
    return this.current;
  }
}
