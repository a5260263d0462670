/*
 * Handler set for the receiver face, which never reports isNull; that is why redrawFace can fall
 * back to it. Many slots return the shared static disabledState, while the rest build a new state
 * object on each call, so no state carries over between redraws. slotL is taken from the current
 * source's handler. slotS, stateG and stateH depend on whether the command manager's current
 * command is AvrController2.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;

final class ReceiverFaceState extends ActionKeyHandlerSet {
    final BaseActionKeyActivity owner;

    ReceiverFaceState(BaseActionKeyActivity outer) {
        owner = outer;
    }

    @Override
    final boolean isNull() {
        return false;
    }

    @Override
    final String getName() {
        return "RECEIVER";
    }

    @Override
    final ActionKeyState slotL() {
        // This follows whichever source is current, so its result changes when the source changes.
        return owner.getSourceHandler().getStateHandler();
    }

    @Override
    final ActionKeyState slotC() {
        // This returns a new object on each call; ReceiverFaceButton reads this slot, so the
        // receiver toggle is always enabled.
        return new ConstantTrueState(this);
    }

    @Override
    final ActionKeyState slotD() {
        return new ReceiverEnabledState(this);
    }

    @Override
    final ActionKeyState slotE() {
        return new AutoPowerAdjustState(this);
    }

    @Override
    final ActionKeyState slotF() {
        // VideoParameterButton reads this slot, so on the receiver face that button maps to volume
        // power adjust.
        return new VolumePowerAdjustState(this);
    }

    @Override
    final ActionKeyState slotG() {
        // TunerEditButton reads slotG; like the other fixed disabled slots, it returns one shared
        // instance.
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotH() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotI() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotJ() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotK() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotM() {
        return new CursorReturnState(this);
    }

    @Override
    final ActionKeyState slotN() {
        // UpButton, a hold button, reads this slot on each of its repeats.
        return new CursorUpState(this);
    }

    @Override
    final ActionKeyState slotO() {
        return new CursorDownState(this);
    }

    @Override
    final ActionKeyState slotP() {
        return new ActionKeyCursorLeftState(this);

    }

    @Override
    final ActionKeyState slotQ() {
        return new ActionKeyCursorRightState(this);
    }

    @Override
    final ActionKeyState slotR() {
        return new CenterControlState(this);
    }

    @Override
    final ActionKeyState slotS() {
        // Example: when AvrController2 is current, slotS is disabled and stateG returns
        // ControllerStatusState, so the getStatus control moves from slotS to stateG. With any
        // other controller, slotS gets ReceiverStatusState and stateG is disabled.
        if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
            return BaseActionKeyActivity.disabledState;
        } else {
            return new ReceiverStatusState(this);
        }
    }

    @Override
    final ActionKeyState slotT() {
        // SpeakerHeadphoneState picks its control from the speaker level when it resolves, not
        // when it is built here.
        return new SpeakerHeadphoneState(this);
    }

    @Override
    final ActionKeyState slotU() {
        return new ClockControlState(this);
    }

    @Override
    final ActionKeyState slotV() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotW() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotX() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotY() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState slotZ() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState stateA() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState stateB() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState stateC() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState stateD() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState stateG() {
        // This mirrors slotS: a state is returned here only under AvrController2.
        if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
            return new ControllerStatusState(this);
        } else {
            return BaseActionKeyActivity.disabledState;
        }
    }

    @Override
    final ActionKeyState stateH() {
        // On this face, the OSD quick state exists only under AvrController2; every other
        // controller gets disabledState.
        if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
            return new OsdQuickState(this);
        } else {
            return BaseActionKeyActivity.disabledState;
        }
    }

    @Override
    final ActionKeyState stateE() {
        return BaseActionKeyActivity.disabledState;
    }

    @Override
    final ActionKeyState stateF() {
        return BaseActionKeyActivity.disabledState;
    }
}
