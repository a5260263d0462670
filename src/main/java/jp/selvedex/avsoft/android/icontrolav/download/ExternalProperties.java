/*
 * Holds the settings parsed from the basic-info XML: per-area release entries, a set of area names
 * used for the Spotify check and key/value properties. load reads a file and returns DEFAULT on
 * any failure; parse builds these with the DOM parser and throws if either Spotify section is
 * missing or repeated. DEFAULT reports itself restricted, so isAllowed always returns true for it,
 * and its property map stays empty, so getProperty always returns null.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import jp.selvedex.avsoft.android.icontrolav.common.Common;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExternalProperties {


    /**
     * Used as the fallback before anything is loaded and whenever load fails.
     */
    public static final ExternalProperties DEFAULT = new ExternalProperties() {

        @Override
        protected boolean isRestricted() {
            return true;
        }
    };

    /**
     * Keyed by the Area name attribute; filled only by parse.
     */
    private final NamedMap areaInfo;

    /**
     * Spotify 仕向けリスト
     * */
    private static class SpotifyDisabledSet extends HashSet<String> {

    }

    private static class Properties extends HashMap<String, KeyValue> {

    }

    /**
     * After parse both fields refer to the same set, built from SpotifyInfoOld.
     */
    private final SpotifyDisabledSet spotifyDisabledOld;
    private final SpotifyDisabledSet spotifyDisabledNew;


    /**
     * キーと値のプロパティ
     * */
    private final Properties properties;


    ExternalProperties() {
        this.areaInfo = new NamedMap((byte) 0);
        this.spotifyDisabledOld = new SpotifyDisabledSet();
        this.spotifyDisabledNew = new SpotifyDisabledSet();
        this.properties = new Properties();
    }

    /**
     * The single set argument is assigned to both the old and new fields.
     */
    private ExternalProperties(NamedMap areaInfo, SpotifyDisabledSet spotifyDisabledOld,  Properties properties) {
        this.areaInfo = areaInfo;
        this.spotifyDisabledOld = spotifyDisabledOld;
        this.spotifyDisabledNew = spotifyDisabledOld;
        this.properties = properties;
    }

    /**
     * SpotifyInfoNew と　SpotifyInfoOld の共通処理
     *
     * @param doc     element.Document.XML
     * @param tagName SpotifyInfoNew　or SpotifyInfoOld
     * @return SpotifyDisabledSet
     */
    private static final SpotifyDisabledSet parseSpotifyDisabledSet(Document doc, String tagName) {

        final SpotifyDisabledSet spotifyDisabledSet;

        NodeList /** <Element> */nodes = doc.getElementsByTagName(tagName);

        // Zero or several matching elements throw, which makes parse and then load fail, so
        // DEFAULT is returned.
        if (nodes.getLength() != 1) {
            throw new RuntimeException(tagName + ": NodeList.length should be 1");
        }

        Element elSpotifyDisable = (Element) nodes.item(0);

        // getElementsByTagName searches all descendants, not just direct children.
        NodeList /** <SpotifyDisableArea> */elSpotifyDisableAreas = elSpotifyDisable
                .getElementsByTagName("SpotifyDisableArea");

        final int spotifyDisabledAreas = elSpotifyDisableAreas.getLength();
        spotifyDisabledSet = new SpotifyDisabledSet();

        // Duplicate area texts collapse into one set entry; the text is stored as is, without
        // trimming.
        for (int i = 0; i < spotifyDisabledAreas; i++) {
            spotifyDisabledSet.add(elSpotifyDisableAreas.item(i).getTextContent());
        }

        return spotifyDisabledSet;
    }


    /**
     * XMLファイルを読み込み、解析する。失敗した場合は DEFAULT を返す。
     * @param xmlFile
     * @return ExternalProperties
     */
    public static final ExternalProperties load(File xmlFile) {
        InputStream inputStream = null;

        // Starts as DEFAULT so any exception, including a missing file, returns it.
        ExternalProperties extServiceProperties = DEFAULT;
        try {

            inputStream = new FileInputStream(xmlFile);
            extServiceProperties = parse(inputStream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close errors are ignored; the result is already decided.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                }
                inputStream = null;
            }
        }

        return extServiceProperties;
    }

    /**
     * リリースベルと　Spotifyの利用可能の仕向け情報XMLを解析する。
     * @param source
     * @return
     */
    private static final ExternalProperties parse(InputStream source) {
        try {
            final DocumentBuilder dbuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();

            Element element;
            int i;

            // Any parse or DOM exception in this block is wrapped in a RuntimeException, which
            // load catches.
            final Document doc = dbuilder.parse(source);

            final NamedMap areaInfoList;

            /*
             * リリースベルを解析する <br />
             * <ReleaseInfo>
             *
             */
            areaInfoList = new NamedMap((byte) 0);

            NodeList /** <ReleaseInfo> */elReleaseInfos = doc
                    .getElementsByTagName("ReleaseInfo");

            final int releaseInfos = elReleaseInfos.getLength();

            for (i = 0; i < releaseInfos; i++) {

                NodeList /** <Area> */elAreas = ((Element) elReleaseInfos.item(i))
                        .getElementsByTagName("Area");

                final int areas = elAreas.getLength();

                for (int j = 0; j < areas; j++) {

                    element = (Element) elAreas.item(j);

                    // getAttribute returns an empty string for a missing name, so nameless areas
                    // share the key "".
                    final String name = element.getAttribute("name");
                    final VersionedName rgen;

                    NodeList /** <ReleaseGeneration> */elReleaseGenerations = element
                            .getElementsByTagName("ReleaseGeneration");

                    // Only the first ReleaseGeneration is used; areas without one are skipped, and
                    // -1 is given to Common.parseInt as the fallback value.
                    if (elReleaseGenerations.getLength() > 0) {

                        final String elReleaseGeneration = elReleaseGenerations
                                .item(0).getTextContent();
                        final int version = Common.parseInt(elReleaseGeneration,
                                -1);

                        rgen = new VersionedName(name, version);

                        // A later Area with the same name replaces the earlier one.
                        areaInfoList.entries.put(rgen.name, rgen);

                    }
                }
            }

            // 旧Spotify - BasicInfo対応
            final SpotifyDisabledSet spotifyDisabledSetOld = parseSpotifyDisabledSet(doc, "SpotifyInfoOld");
            // 新Spotify - 書式の確認のみ（結果は使用しない）
            parseSpotifyDisabledSet(doc, "SpotifyInfoNew");

            /*
             * プロパティ（Key/Value）を解析する <br />
             * <Property>
             */

            NodeList /** <Property> */elProperties = doc
                    .getElementsByTagName("Property");

            Properties properties = new Properties();

            final int propertiesCount = elProperties.getLength();

            for (i = 0; i < propertiesCount; i++) {
                element = (Element) elProperties.item(i);

                NodeList elKeys = element.getElementsByTagName("Key");
                NodeList elValues = element.getElementsByTagName("Value");
                // A Property needs exactly one Key and one Value descendant or it is skipped; a
                // repeated key keeps the last value.
                if (elKeys.getLength() == 1 && elValues.getLength() == 1) {
                    String key = elKeys.item(0).getTextContent();
                    String value = elValues.item(0).getTextContent();
                    properties.put(key, new KeyValue(key, value));
                }

            }

            return new ExternalProperties(areaInfoList, spotifyDisabledSetOld,  properties);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * キーに対応するプロパティ値を返す。無い場合は null
     * */
    public final String getProperty(String prefix) {

        // Example: a Property with Key A and Value 1 makes getProperty("A") return "1"; an unknown
        // key gives null.
        KeyValue kv = properties.get(prefix);
        return kv != null ? kv.value : null;
    }

    /**
     * Only DEFAULT overrides this to return true.
     */
    protected boolean isRestricted() {
        return false;
    }

    /**
     * 仕向け地またはモデル名からSpotifyの使用可否を取得する。
     *
     * @param destCode 仕向け地
     * @param modelName モデル名
     * @return
     */
    public final boolean isAllowed(String destCode, String modelName) {
        boolean allowed;
        // Order: restricted wins, then modelName, then destCode; the result is whether the chosen
        // value is in the set.
        if (isRestricted()) {
            allowed = true;
        } else {
            if (modelName != null) {
                // Example: with the set {"A"}, isAllowed("X", "A") is true because modelName is
                // checked and destCode ignored, and isAllowed("A", null) checks destCode and is
                // also true.
                allowed = spotifyDisabledNew.contains(modelName);
            } else if (destCode != null) {
                allowed = spotifyDisabledOld.contains(destCode);
            } else {
                allowed = true;//destCode  = null and modelName = null;
            }
        }

        return allowed;
    }

    /**
     * 地域のリリースレベルを取得する
     *
     * @param region 地域
     * @return リリースベル
     */
    public final DownloadPriority getReleaseGeneration(String region) {
        // Regions without an entry get DownloadPriority.DEFAULT.
        VersionedName r = areaInfo.entries.get(region);
        return r != null ? r.level : DownloadPriority.DEFAULT ;
    }
}
