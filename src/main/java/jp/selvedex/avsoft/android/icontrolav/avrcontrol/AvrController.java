/*
 * Abstract base for a receiver controller. At construction it registers five response handlers
 * (PWR, MUT, VOL, FN, SR) with the dispatcher. It forwards range and status queries to a StepRange
 * mode object that setState can replace. Commands go out as one-entry ListItems through sendItem.
 * setCallback installs a listener and then either starts a CommandQueue from createState or marks
 * the controller connected at once. Input lists come from the AvrSettings tables, and subclasses
 * fill in createState, isSupported and the empty on... hooks.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionTable;
import org.calmelin.util.ObjectArray;

public abstract class AvrController extends AvrCommandDispatcher {
   /**
    * setCallback sets this to true when createState gives no queue; the response handlers in this
    * package read it before notifying listeners.
    */
   protected boolean connected = false;
   /**
    * Holds what createState returned in the last setCallback; null means no start-up sequence
    * runs.
    */
   CommandQueue pendingHandler = null;
   final CommandTask state = new SimpleState(this, this);
   /**
    * Answers every range and status query below; the constructor picks it and setState replaces
    * it.
    */
   private StepRange mode;
   private final AvrSettings inputTable;
   private final CommandHandler2 pwrHandler = new ZoneSwitchHandler(this, "PWR");
   private final CommandHandler2 mutHandler = new MutingHandler(this, "MUT");
   private final CommandHandler2 volHandler = new LevelCommandHandler(this, "VOL");
   private final CommandHandler2 fnHandler = new ChannelResponse(this, "FN");
   private final CommandHandler2 srHandler = new ParsedStatusHandler(this, "SR");
   private final ObjectArray baseHandlers;

   public AvrController(AvrInfoProvider provider, AvrSettings settings) {
      super(provider, (byte)0);
      // The field initializers above have already run, so all five handlers exist when this list
      // is built and registered at the end of the constructor.
      this.baseHandlers = ObjectArray.of(new CommandHandler2[]{this.pwrHandler, this.mutHandler, this.volHandler, this.fnHandler, this.srHandler});
      this.inputTable = settings;
      StepRange initialMode;
      // The demo receiver answers itself (AvrControlCommands builds the replies locally); a real
      // one is asked (ZoneQueryChecker). setState can replace it later.
      if(provider.getChannel().getDemoRgd() != null) {
         initialMode = new AvrControlCommands(this, (byte)0);
      } else {
         initialMode = new ZoneQueryChecker(this, (byte)0);
      }

      this.mode = initialMode;
      this.registerHandlers(this.baseHandlers);
   }

   protected void onByteChanged(byte value) {}

   /**
    * Clears the caller's list first, so afterwards it holds only the inputCode entries that
    * InputFunctionMatcher accepts.
    */
   public final void readChannels(ArrayList channels) {
      channels.clear();
      this.inputTable.inputCode.addMatching(channels, new InputFunctionMatcher(this));
   }

   protected final void setState(StepRange newMode) {
      this.mode = newMode;
   }

   public final boolean canIncrementTo(int index) {
      return this.mode.canIncrementTo(index);
   }

   public final boolean sendCommand2(String command) {
      // Wraps one command in a ListItem starting at entry 0; the result is whatever sendItem
      // returns.
      ListItem item = new ListItem();
      item.entries.add(command);
      item.start = 0;
      return this.sendItem(item);
   }

   @Override
   public final boolean setCallback(IndexListener listener) {
      // createState runs before the listener is replaced, and pendingHandler is assigned before
      // either branch below reads it.
      this.pendingHandler = this.createState();
      this.replaceCallback(listener);
      // With a queue, onTaskFinished(null) starts it and connected is left as it was; without one
      // the controller counts as connected at once and completeCallback runs.
      if(this.pendingHandler != null) {
         this.pendingHandler.onTaskFinished(null);
      } else {
         this.connected = true;
         this.completeCallback();
      }

      // Returns true on both paths.
      return true;
   }

   public final boolean hasFunction(CodedFunctionDefinition function) {
      // Maps the function to its options' commandCode, then reports whether any inputCode entry
      // matches that code through ZoneIdMatcher.
      int paramIndex = this.inputTable.functionTable.getFunctionOptions(function).commandCode;
      return this.inputTable.inputCode.findFirst(new ZoneIdMatcher(this, paramIndex)) != null;
   }

   public final boolean canDecrementFrom(int index) {
      return this.mode.canDecrementFrom(index);
   }

   protected final boolean sendCommandLocked(String command) {
      ListItem item = new ListItem();
      item.entries.add(command);
      item.start = 0;
      // Same as sendCommand2 except that the item is marked flagged before sendItem sees it.
      item.flagged = true;
      return this.sendItem(item);
   }

   /**
    * This base version returns null, so setCallback connects without a start-up sequence; a
    * subclass returns a queue to run one.
    */
   CommandQueue createState() {
      return null;
   }

   public final boolean wouldBeAtMinimum(int value) {
      return this.mode.wouldBeAtMinimum(value);
   }

   public boolean isSupported() {
      return false;
   }

   public final boolean wouldBeAtMaximum(int count) {
      return this.mode.wouldBeAtMaximum(count);
   }

   public final InputFunctionTable getFunctionTable() {
      return this.inputTable.functionTable;
   }

   public final boolean isValidValue(int channel) {
      return this.mode.isValidValue(channel);
   }

   public final AvrMemory getDevice() {
      return ((AvrInfoProvider)this.avr).getAvr();
   }

   protected void onChannelChanged(int id) {}

   /** AUB flag 3, which AvrControl sends; not a PWR reply's hook. */
   protected void setPowerBit(int ph) {}

   public final String getDeviceId() {
      return ((AvrInfoProvider)this.avr).getName();
   }

   public final AvrSettings getSettings() {
      return this.inputTable;
   }

   /**
    * These four getters reuse the mode's range methods: power maps to canIncrement, mute to
    * canDecrement, volume lock to isAtMinimum and source read to isAtMaximum. Any mode object must
    * therefore answer them with these status meanings.
    */
   public final boolean isPowerOn() {
      return this.mode.canIncrement();
   }

   public final boolean isMuted() {
      return this.mode.canDecrement();
   }

   public final boolean isVolumeLocked() {
      return this.mode.isAtMinimum();
   }

   public final boolean isSourceRead() {
      return this.mode.isAtMaximum();
   }

   // Members the sound-feature screen calls
   /**
    * No reply reports an operation lock, so it keeps its natural default: not locked.
    */
   public final boolean isOperationLocked() {
      return false;
   }

   /**
    * Asks for the report that ends the sound screen's start-up wait (its zone mode) and returns
    * whether it was sent; a receiver with no such report sends nothing, and the screen starts at
    * once.
    */
   public boolean isSoundControlAvailable() {
      return false;
   }

   /**
    * Whether this controller is of the given model kind.
    */
   public final boolean isModel(Class kind) {
      // Tests the runtime class, so an instance of a subclass of kind also counts.
      return kind.isInstance(this);
   }
}
