/*
 * A physics circle body tied to one ControllerPart on an AnimatedScreen; its onStep feeds the
 * body's state back into that item's placement for the screen.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ItemSpin extends CircleBody {
    private final ControllerPart item;
    final AnimatedScreen owner;

    ItemSpin(AnimatedScreen owner, float radius, ControllerPart item) {
        super(radius);
        this.owner = owner;
        this.item = item;
    }

    // Copies the body's position and rotation into the item's placement (y axis flipped).
    @Override
    protected final void onStep() {
        Placement placement = this.item.placementFor(this.owner);
        placement.x = this.getX();
        placement.y = (float) this.owner.base.viewHeight - this.getY();
        // Radians become degrees and are then reflected from 360: an angle of π/2 gives 90°, which
        // is stored as 270.
        placement.angle = 360.0F - (float) ((double) this.getAngle() * 180.0D / 3.141592653589793D);
    }
}
