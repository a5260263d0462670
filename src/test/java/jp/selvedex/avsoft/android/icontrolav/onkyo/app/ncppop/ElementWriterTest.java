/*
 * Covers the NCP popup model. NcpParser turns a receiver's popup text into a tree of elements,
 * choices are made on them, and ElementWriter writes the answer back. NcpPopupBuilder turns list
 * groups into views. The elements' own rules on selection, required attributes and allowed
 * children are checked on trees built by hand with the add helper.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpArgument;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.NcpPopupBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receiver's NCP popups: parsed into their elements, answered and written back. */
@RunWith(RobolectricTestRunner.class)
public class ElementWriterTest {

	/** Parses child from its attributes and adds it to parent, as NcpParserHandler does for each tag. */
	private static <T extends NcpElement> T add(NcpElement parent, T child, String... attributes) {
		// Attributes come as name, value pairs; an odd count would index past the end of the
		// array.
		HashMap<String, String> attrs = new HashMap<String, String>();
		for (int i = 0; i < attributes.length; i += 2) {
			attrs.put(attributes[i], attributes[i + 1]);
		}
		assertTrue(child.parseBase(attrs));
		// A null parent makes a root element; otherwise the parent must accept the child.
		assertTrue(parent == null || parent.addChild(child));
		return child;
	}

	@Test
	public void parsesAReceiverPopupAndWritesItBackWithTheChoicesMade() {
		PopupElement popup = NcpParser.parse(IscpArgument.of("X2030<popup uri=\"search\" type=\"custom\" time=\"5\">"
				+ "<label uri=\"l\" title=\"Search\"/>"
				+ "<listboxgroup uri=\"g\" type=\"single\"><listbox uri=\"g1\" text=\"Rock\" index=\"0\"/>"
				+ "<listbox uri=\"g2\" text=\"Jazz\" index=\"1\"/></listboxgroup>"
				+ "<textboxgroup uri=\"t\"><textbox uri=\"t1\" index=\"0\" text=\"Keyword\"/></textboxgroup>"
				+ "<buttongroup uri=\"b\"><button uri=\"b1\" index=\"0\" text=\"OK\"/>"
				+ "<button uri=\"b2\" index=\"1\" text=\"Cancel\"/></buttongroup></popup>"));
		// The label is the popup's first child, and each later group is reached as the previous
		// one's next sibling, in document order.
		NcpElement label = popup.getFirstChild();
		ListBoxGroupElement genres = (ListBoxGroupElement) label.getNextSibling();
		ListBoxElement rock = (ListBoxElement) genres.getFirstChild();
		ListBoxElement jazz = (ListBoxElement) rock.getNextSibling();
		TextBoxGroupElement words = (TextBoxGroupElement) genres.getNextSibling();
		TextBoxElement word = (TextBoxElement) words.getFirstChild();
		ButtonElement ok = (ButtonElement) ((ButtonGroupElement) words.getNextSibling()).getFirstChild();

		rock.select(true);
		// In a single-select group, picking Jazz clears Rock, as the written answer shows.
		jazz.select(true);
		word.setValue("R&B <live>");
		ok.select();

		assertEquals(5, popup.getTime());
		// The answer carries the source's 2030 followed by the 1, placed after the X. It keeps
		// only uri, index and selection state, escapes the text box value, and leaves out the
		// label, the titles and texts, and the popup's time.
		assertEquals("X20301<popup uri=\"search\" type=\"custom\">"
				+ "<listboxgroup uri=\"g\"><listbox uri=\"g1\" index=\"0\" selected=\"false\"/>"
				+ "<listbox uri=\"g2\" index=\"1\" selected=\"true\"/></listboxgroup>"
				+ "<textboxgroup uri=\"t\"><textbox uri=\"t1\" index=\"0\">R&amp;B &lt;live&gt;</textbox></textboxgroup>"
				+ "<buttongroup uri=\"b\"><button uri=\"b1\" index=\"0\" selected=\"true\"/>"
				+ "<button uri=\"b2\" index=\"1\" selected=\"false\"/></buttongroup></popup>",
				ElementWriter.writeElement(popup, "2030", 1));
	}

	@Test
	public void showsAMultiSelectListWithCheckBoxesAndASingleSelectOneWithRadioButtons() {
		PopupElement popup = NcpParser.parse(IscpArgument.of("X2030<popup uri=\"p\" type=\"custom\">"
				+ "<listboxgroup uri=\"m\" type=\"multi\"><listbox uri=\"m1\" text=\"Rock\" index=\"0\"/></listboxgroup>"
				+ "<listboxgroup uri=\"s\" type=\"single\"><listbox uri=\"s1\" text=\"Jazz\" index=\"0\"/></listboxgroup></popup>"));
		LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
		new NcpPopupBuilder(RuntimeEnvironment.getApplication(), popup).buildContent(root);
		ViewGroup multi = (ViewGroup) root.getChildAt(0);
		ViewGroup single = (ViewGroup) root.getChildAt(1);
		// The first two views built stand for the multi and single groups in order, and each
		// group's last child shows its control kind.
		assertTrue(multi.getChildAt(multi.getChildCount() - 1) instanceof CheckBox);
		assertTrue(single.getChildAt(single.getChildCount() - 1) instanceof RadioButton);
	}

	@Test
	public void keepsTheRulesOfEachElement() {
		// A multi-select list changes one entry alone; a single-select list never turns its choice off.
		ListBoxGroupElement multi = add(new PopupElement(), new ListBoxGroupElement(), "uri", "m", "type", "multi");
		ListBoxElement a = add(multi, new ListBoxElement(), "uri", "a", "text", "A");
		ListBoxElement b = add(multi, new ListBoxElement(), "uri", "b", "text", "B");
		a.select(true);
		b.select(true);
		a.select(false);
		assertFalse(a.isSelected());
		assertTrue(b.isSelected());
		ListBoxGroupElement single = add(new PopupElement(), new ListBoxGroupElement(), "uri", "s", "type", "single");
		ListBoxElement c = add(single, new ListBoxElement(), "uri", "c", "text", "C");
		c.select(true);
		c.select(false);
		assertTrue(c.isSelected());

		// Required attributes and known values only; groups take only their own kind of child.
		HashMap<String, String> attrs = new HashMap<String, String>();
		attrs.put("uri", "p");
		// Attributes pile up in one map: the popup is refused with only a uri and again with type
		// fullscreen, the button is refused with that same map, and the text box is refused once
		// the type is secret.
		assertFalse(new PopupElement().parseBase(attrs));
		attrs.put("type", "fullscreen");
		assertFalse(new PopupElement().parseBase(attrs));
		assertFalse(new ButtonElement().parseBase(attrs));
		attrs.put("type", "secret");
		assertFalse(new TextBoxElement().parseBase(attrs));
		assertFalse(new ButtonGroupElement().addChild(new ListBoxElement()));
		// The refused child is not linked in, so the group still has no first child.
		assertNull(new ButtonGroupElement().getFirstChild());
	}
}
