/*
 * Holds one shared instance of each source type and maps input definitions to them, reading the
 * AVR's function table fresh on every call. The static block builds the instances and then indexes
 * all of them except defaultSource by name in sourcesByName. Lookups turn a definition into a
 * name, through the registered TextQuery or the table, and fall back to defaultSource or
 * InputSource.NONE when the definition, name or map entry is missing. Every table access goes
 * through tableOf, which substitutes InputFunctionTable.DEFAULT when no AvrController is
 * registered, so callers get an answer even with no controller.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.StringBoolQuery;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.TextQuery;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.FunctionFlags;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.ControlButtons;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFlags;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.Restrictions;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.SourceInfo;

public final class InputSources {
   public static final SourceType adapterPortSource;
   public static final SourceType bdSource;
   public static final SourceType btAudioFy16Source;
   public static final SourceType btAudioSource;
   public static final SourceType defaultSource;
   public static final SourceType hmgSource;
   public static final SourceType ipodUsbSource;
   public static final SourceType mhlSource;
   public static final SourceType qobuzConnectSource;
   public static final SourceType regMidExternalSource;
   public static final SourceType regMidIpodUsbSource;
   public static final SourceType regMidSource;
   public static final SourceType siriusSource;
   /**
    * Keyed by each source's getName(); filled once in the static block and only read afterwards
    * here. defaultSource is never put in, so it is reachable only as the fallback result.
    */
   static final HashMap sourcesByName;
   public static final SourceType spotifyRemoteSource;
   public static final SourceType tunerSource;

   static {
      defaultSource = new DefaultSourceBd();
      bdSource = new BdSource("bd");
      hmgSource = new HmgSource("hmg", InputSource.ZONE2);
      ipodUsbSource = new IpodUsbSource("ipodusb", InputSource.MAIN);
      tunerSource = new TunerSource("tuner");
      siriusSource = new SiriusSource("sirius", InputSource.ZONE3);
      regMidSource = new RegMidSource("regmid", InputSource.PRIMARY);
      regMidExternalSource = new RegMidExternalSource("regmidExternal", InputSource.PRIMARY);
      regMidIpodUsbSource = new RegMidIpodUsbSource("regmidIpodUsb", InputSource.PRIMARY);
      mhlSource = new MhlSource("mhl");
      spotifyRemoteSource = new SpotifyRemoteSource("spotifyRemote");
      adapterPortSource = new AdapterPortSource("adapterPort");
      btAudioSource = new BtAudioSource("btAudio");
      btAudioFy16Source = new BtAudioFy16Source("btAudio_fy16", InputSource.ZONE2);
      qobuzConnectSource = new QobuzConnectSource("qobuzConnect", InputSource.ZONE2);
      sourcesByName = new HashMap();
      // Fourteen entries, every static source except defaultSource; the names given above are all
      // distinct, so each one gets its own map entry and none is overwritten by put.
      SourceType[] sources = new SourceType[]{bdSource, hmgSource, ipodUsbSource, tunerSource, siriusSource, regMidSource, adapterPortSource, spotifyRemoteSource, mhlSource, regMidIpodUsbSource, regMidExternalSource, btAudioSource, btAudioFy16Source, qobuzConnectSource};
      int count = sources.length;

      for(int index = 0; index < count; ++index) {
         SourceType source = sources[index];
         sourcesByName.put(source.getName(), source);
      }

   }

   /**
    * A new set is built on every call; nothing is cached.
    */
   public static LocalInputControllerSet createPair(LocalInputController controller, LocalInputController[] controllers) {
      return new LocalInputControllerSet(controller, controllers, (byte)0);
   }

   /**
    * Returns functions.fallback, cast to CodedFunctionDefinition, from whichever table tunerTable
    * picks at call time.
    */
   public static CodedFunctionDefinition currentInput() {
      return (CodedFunctionDefinition)tunerTable().functions.fallback;
   }

   /**
    * A null controller yields InputFunctionTable.DEFAULT, so every public lookup here still
    * answers when no AvrController is registered.
    */
   private static InputFunctionTable tableOf(AvrController controller) {
      InputFunctionTable table;
      if(controller == null) {
         table = InputFunctionTable.DEFAULT;
      } else {
         table = controller.getFunctionTable();
      }

      return table;
   }

   /**
    * Fetches the AvrController from CommandManager on each call instead of caching it, so results
    * follow whichever controller is current.
    */
   private static InputFunctionTable tunerTable() {
      return tableOf(CommandManager.getInstance().getCommand(AvrController.class));
   }

   public static FunctionFlags getInputInfo(CodedFunctionDefinition definition) {
      return getInputInfoFor(CommandManager.getInstance().getCommand(AvrController.class), definition);
   }

   /**
    * Takes the controller explicitly, so a caller already holding one skips the CommandManager
    * lookup that getInputInfo does.
    */
   static FunctionFlags getInputInfoFor(AvrController controller, CodedFunctionDefinition definition) {
      return tableOf(controller).getFunctionFlags(definition);
   }

   public static ControlButtons getButtons(InputFunctionDefinition definition) {
      return tunerTable().getButtons(definition);
   }

   public static InputFlags getFlags(InputFunctionDefinition definition) {
      return tunerTable().getCursorButtons(definition);
   }

   public static CodedFunctionDefinition getInputAt(int index) {
      return tunerTable().findFunction(index);
   }

   /**
    * Reads the functions list by position and casts, unlike getInputAt, which goes through the
    * table's findFunction.
    */
   public static CodedFunctionDefinition inputAt(int index) {
      return (CodedFunctionDefinition)tunerTable().functions.getAt(index);
   }

   public static SourceInfo sourceInfoAt(int index) {
      return tunerTable().findSourceInfo(index);
   }

   /**
    * Gives -1 when the controller is null or not a TextQuery, since instanceof is false for null;
    * otherwise the name the query reports for state.code is matched in that controller's own
    * table.
    */
   static int resolveIndex(AvrController controller, SourceState state, CodedFunctionDefinition definition) {
      int index;
      if(!(controller instanceof TextQuery)) {
         index = -1;
      } else {
         TextQuery query = (TextQuery)controller;
         index = tableOf(controller).getSelectedIndex(definition, query.getName(state.code));
      }

      return index;
   }

   /**
    * Same shape as resolveIndex, but requires a StringBoolQuery and matches the label it reports
    * for state.code; -1 otherwise.
    */
   static int resolveLabelIndex(AvrController controller, SourceState state, CodedFunctionDefinition definition) {
      int index;
      if(!(controller instanceof StringBoolQuery)) {
         index = -1;
      } else {
         StringBoolQuery query = (StringBoolQuery)controller;
         index = tableOf(controller).getSelectedIndex(definition, query.getLabel(state.code));
      }

      return index;
   }

   /**
    * Without a query, the definition's own name is used; with one, the query's name for state.code
    * is turned into a value label by the table from tunerTable, not by the query's own controller.
    */
   private static String resolveName(TextQuery query, SourceState state, CodedFunctionDefinition definition) {
      return query == null ? definition.name : tunerTable().getValueLabel(definition, query.getName(state.code));
   }

   public static PlayKeys getPlayKeys(InputFunctionDefinition definition) {
      return tunerTable().getPlayKeys(definition);
   }

   /**
    * SourceInfo keeps its own name. With no controller or no list, the definition's name is used.
    * Otherwise the definition must be a CodedFunctionDefinition, and the matching entry's label is
    * used.
    */
   public static String inputName(InputFunctionDefinition definition) {
      String name;
      if(definition instanceof SourceInfo) {
         name = definition.name;
      } else {
         AvrController controller = CommandManager.getInstance().getCommand(AvrController.class);
         InputFunctionList list;
         if(controller == null) {
            list = null;
         } else {
            list = controller.getSettings().inputCode;
         }

         if(list == null) {
            name = definition.name;
         } else {
            // findEntry's result is dereferenced at once, so the definition's code must be present
            // in the list.
            name = list.findEntry(((CodedFunctionDefinition)definition).code).getLabel();
         }
      }

      return name;
   }

   /**
    * A missing definition at index and an unmapped name both fall back to defaultSource, so the
    * result is never null.
    */
   static SourceType sourceForIndexAt(SourceState state, int index) {
      TextQuery query = CommandManager.getInstance().getCommand(TextQuery.class);
      CodedFunctionDefinition definition = tunerTable().findFunction(index);
      SourceType source;
      if(definition == null) {
         source = defaultSource;
      } else {
         source = (SourceType)sourcesByName.get(resolveName(query, state, definition));
         if(source == null) {
            source = defaultSource;
         }
      }

      return source;
   }

   /**
    * The same lookup as sourceForIndexAt, but it returns the source's InputSource, and either miss
    * gives InputSource.NONE instead of consulting defaultSource.
    */
   public static InputSource sourceForIndex(SourceState state, int index) {
      CodedFunctionDefinition definition = tunerTable().findFunction(index);
      if(definition == null) {
         return InputSource.NONE;
      }

      String name = resolveName(CommandManager.getInstance().getCommand(TextQuery.class), state, definition);
      SourceType source = (SourceType)sourcesByName.get(name);
      return source == null ? InputSource.NONE : source.getInputSource();
   }

   /**
    * CodedFunctionDefinition names come from resolveName and SourceInfo names from
    * InputFunctionTable.iconFileOf; any other type, or null, returns defaultSource, and a null
    * name skips the map and keeps defaultSource.
    */
   public static SourceType sourceForInput(TextQuery query, SourceState state, InputFunctionDefinition definition) {
      SourceType source;
      if(definition == null) {
         source = defaultSource;
      } else {
         source = defaultSource;
         String name;
         if(definition instanceof CodedFunctionDefinition) {
            name = resolveName(query, state, (CodedFunctionDefinition)definition);
         } else {
            if(!(definition instanceof SourceInfo)) {
               return defaultSource;
            }

            SourceInfo info = (SourceInfo)definition;
            tunerTable();
            name = InputFunctionTable.iconFileOf(info);
         }

         if(name != null) {
            source = (SourceType)sourcesByName.get(name);
         }

         if(source == null) {
            source = defaultSource;
         }
      }

      return source;
   }

   /**
    * SourceInfo names come from the table's resolveIcon, and CodedFunctionDefinition names come
    * from getDisplayName with the TextQuery's name for state.code, or the empty string when no
    * TextQuery is registered; anything else, including null, gives null.
    */
   static String resolveNameFor(SourceState state, InputFunctionDefinition definition) {
      String name;
      if(definition instanceof SourceInfo) {
         name = tunerTable().resolveIcon((SourceInfo)definition);
      } else if(definition instanceof CodedFunctionDefinition) {
         TextQuery query = CommandManager.getInstance().getCommand(TextQuery.class);
         String queryName = query == null ? "" : query.getName(state.code);
         name = tunerTable().getDisplayName((CodedFunctionDefinition)definition, queryName);
      } else {
         name = null;
      }

      return name;
   }

   public static Restrictions getOutput(InputFunctionDefinition definition) {
      return tunerTable().getRestrictions(definition);
   }

   // Members the sound-feature screens call
   public static CodedFunctionDefinition fromParam(int param) {
      return tunerTable().findFunctionByOptionParam(param);
   }
}
