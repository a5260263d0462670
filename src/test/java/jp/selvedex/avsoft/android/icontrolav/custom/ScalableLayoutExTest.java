/*
 * Checks ScalableLayoutEx and its expression language. A layout resource is compiled to binary XML
 * with aapt, then inflated and laid out at 400 by 300 px. The children's pixel bounds are compared
 * with what their expressions give, before and after a centre is set from code. A second test
 * evaluates SimpleLisp directly and expects each malformed source to raise SimpleLispException
 * with a message.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.XmlBlock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScalableLayoutExTest {

	/** The layout compiled by aapt (as the build does for src/main/res) and inflated. */
	private static ScalableLayoutEx inflate(String layout) throws Exception {
		Path dir = Files.createTempDirectory("layout");
		Files.createDirectories(dir.resolve("res/layout"));
		try (InputStream in = ScalableLayoutExTest.class.getResourceAsStream("/custom/" + layout)) {
			Files.copy(in, dir.resolve("res/layout/" + layout));
		}
		Files.write(dir.resolve("AndroidManifest.xml"),
				"<manifest package=\"layout.test\"/>".getBytes(StandardCharsets.UTF_8));
		// aapt links against the framework resources at this fixed path, and a non-zero exit fails
		// the test before anything is inflated.
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
				"-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "out.ap_")
				.directory(dir.toFile()).inheritIO().start();
		assertEquals(0, aapt.waitFor());
		byte[] xml;
		try (ZipFile zip = new ZipFile(new File(dir.toFile(), "out.ap_"))) {
			xml = zip.getInputStream(zip.getEntry("res/layout/" + layout)).readAllBytes();
		}
		// XmlBlock parses compiled binary XML only, which is why the layout goes through aapt
		// first. With a null parent the root element itself is returned, and it must be a
		// ScalableLayoutEx or the cast fails.
		return (ScalableLayoutEx) LayoutInflater.from(RuntimeEnvironment.getApplication())
				.inflate(new XmlBlock(xml).newParser(), null);
	}

	@Test
	public void placesChildrenByTheirExpressions() throws Exception {
		ScalableLayoutEx layout = inflate("scalable_layout.xml");
		layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		layout.layout(0, 0, 400, 300);

		// 200 weight units over 400 px: the first child spans 0..20 units, the second starts at
		// the first one's end and is twice as wide; vertically they split 100 units at 50.
		View first = layout.getChildAt(0), second = layout.getChildAt(1);
		// Horizontally one unit is 2 px (400 / 200), so 20 units end at 40 and the second child's
		// 40 units reach 120. Vertically one unit is 3 px (300 / 100), so the split at 50 falls at
		// 150.
		assertEquals(0, first.getLeft());
		assertEquals(40, first.getRight());
		assertEquals(0, first.getTop());
		assertEquals(150, first.getBottom());
		assertEquals(40, second.getLeft());
		assertEquals(120, second.getRight());
		assertEquals(150, second.getTop());
		assertEquals(300, second.getBottom());

		// A centre set by code wins over the expressions, as the status and avscale screens do.
		((ScalableLayoutEx.LayoutParams) first.getLayoutParams()).horizontal.value = 200;
		first.requestLayout();
		layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		layout.layout(0, 0, 400, 300);
		assertEquals(180, first.getLeft());
		assertEquals(220, first.getRight());
		// The first child's centre lands at 200, so its 40 px span is 180..220. The second child
		// still starts at 40, so its position comes from the expressions and not from where the
		// first child was placed.
		assertEquals(40, second.getLeft());
	}

	@Test
	public void reportsMalformedExpressions() {
		Environment scope = new Environment();
		scope.bind(SimpleLisp.builtins);
		assertEquals(7, SimpleLisp.asInt(SimpleLisp.eval(scope, SimpleLisp.parse("(+ 1 (* 2 3))"))));
		// The three sources are an unclosed list, a symbol with no binding in the scope, and a
		// number in the function position. Each must throw rather than return a value.
		for (String source : new String[] { "(+ 1 (* 2 3)", "(+ 1 width)", "(1 2)" }) {
			try {
				SimpleLisp.eval(scope, SimpleLisp.parse(source));
				fail(source);
			} catch (SimpleLisp.SimpleLispException expected) {
				assertTrue(source, expected.getMessage().length() > 0);
			}
		}
		try {
			SimpleLisp.parseLetBindings("(a 1) 2");
			fail();
		} catch (SimpleLisp.SimpleLispException expected) {
		}
	}
}
