/*
 * Identifies a receiver by generation, model, region and division. The values are parsed from an
 * RGD response, built from network info, or read back from stored preferences. All four are
 * Preference objects held in one array, so reading and writing walk them in the same order:
 * generation, model, area, division. toCommandString rebuilds the RGD form, and getCode gives the
 * region letter followed by the division.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.IntPreference;
import jp.selvedex.avsoft.android.icontrolav.common.ObjectPreference;
import jp.selvedex.avsoft.android.icontrolav.common.Preference;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;
import jp.selvedex.avsoft.android.icontrolav.common.StringPreference;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;

public final class DeviceIdentifier implements ValueWriter {
    /**
     * Returned by parse when the response does not match. It has no area, so getCode yields null
     * and toCommandString leaves out the region part.
     */
    public static final DeviceIdentifier EMPTY = new DeviceIdentifier(CategoryRecord.EMPTY, "", (RegionCode) null, 0);
    public static final ArrayValueSource FACTORY = new DeviceIdentifierFactory();
    /**
     * The whole response must match: RGD, then the generation digits in angle brackets, then the
     * model with an optional slash suffix, then an optional region letter with digits, then
     * trailing whitespace. For example, "RGD<3><M1/X><E1>" gives generation 3, model "M1/X",
     * region E and division 1.
     */
    private static final Pattern RESPONSE_PATTERN = Pattern.compile("RGD<([0-9]+)><([^/]+)(?:/([^>]+))?>(?:<([A-Z])([0-9]+)>)?\\s*");
    private final IntPreference division = new IntPreference("division", 0);
    private final StringPreference model = new StringPreference("model");
    private final ObjectPreference area = ObjectPreference.of("area", RegionCode.FACTORY);
    private final ObjectPreference generation = ObjectPreference.of("generation", CategoryRecord.FACTORY);
    /**
     * Both the reading constructor and writeValue iterate this array, so any reordering applies to
     * reading and writing alike.
     */
    private final Preference[] properties = {this.generation, this.model, this.area, this.division};

    /**
     * Field initializers run before this loop, so each Preference already exists when it reads its
     * value under the given name.
     */
    private DeviceIdentifier(PrimitiveReader reader, String str) {
        for (Preference preference : this.properties) {
            preference.read(reader, str);
        }
    }

    DeviceIdentifier(PrimitiveReader reader, String str, byte b) {
        this(reader, str);
    }

    public DeviceIdentifier(CategoryRecord category, String str, RegionCode region, int division) {
        // Category and model are required. A null region is allowed and means no area.
        if (category == null || str == null) {
            throw new NullPointerException();
        }
        this.generation.setValue(category);
        this.model.setValue(str);
        this.area.setValue(region);
        this.division.setValue(Integer.valueOf(division));
    }

    public final CategoryRecord getGeneration() {
        // Wraps the stored record in a new CategoryRecord on every call.
        return new CategoryRecord((CategoryRecord) this.generation.getValue());
    }

    private String getModel() {
        return (String) this.model.getValue();
    }

    public final String getModelSuffix() {
        // Character 47 is '/'. Model "M1/X" gives "X", and a model without a slash gives "".
        int indexOf = getModel().indexOf(47);
        return indexOf >= 0 ? getModel().substring(indexOf + 1) : "";
    }

    public final RegionCode getArea() {
        return (RegionCode) this.area.getValue();
    }

    public final int getDivision() {
        return ((Integer) this.division.getValue()).intValue();
    }

    public static DeviceIdentifier parse(String category, String response) {
        Matcher matcher = RESPONSE_PATTERN.matcher(response);
        // The generation defaults to -1 when its digits don't parse. A suffix is rejoined with its
        // slash. An unknown region letter maps to null. The division is 0 when the region part is
        // absent and -1 when it doesn't parse.
        return (!matcher.matches() || matcher.groupCount() != 5) ? EMPTY : new DeviceIdentifier(new CategoryRecord(category, Common.parseInt(matcher.group(1), -1)), matcher.group(2) + (matcher.group(3) == null ? "" : "/" + matcher.group(3)), matcher.group(4) == null ? null : RegionCode.fromCode(matcher.group(4).charAt(0)), matcher.group(5) != null ? Common.parseInt(matcher.group(5), -1) : 0);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.common.ValueWriter
    public final void writeValue(PrefsWriter prefsWriter, String str) {
        for (Preference preference : this.properties) {
            preference.write(prefsWriter, str);
        }
    }

    public final String getCode() {
        if (getArea() == null) {
            return null;
        }
        // Region letter followed by division, so Europe with division 1 gives "E1". Null means no
        // area.
        return "" + getArea().code + getDivision();
    }

    public final String toCommandString() {
        String format = String.format("RGD<%s><%s>", getGeneration().getPaddedGenerationRgd(), getModel());
        // The region bracket is appended only when an area is set, for example "<E1>".
        return getArea() != null ? format + String.format("<%c%d>", new Object[]{Character.valueOf(getArea().code), Integer.valueOf(getDivision())}) : format;
    }

    public static DeviceIdentifier fromNriInfo(String category, NriInfo nriInfo) {
        // The generation is the model year minus 2010, so 2014 gives 4. The division is always 0,
        // and the destination maps through RegionCode.fromDestination.
        return new DeviceIdentifier(new CategoryRecord(category, nriInfo.getModelYear() - 2010), nriInfo.getModelName(), RegionCode.fromDestination(nriInfo.getDestination()), 0);
    }
}
