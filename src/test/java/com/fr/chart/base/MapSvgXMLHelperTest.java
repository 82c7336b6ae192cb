/*
 * Tests MapSvgXMLHelper, which reads SVG maps from the current Env's resources/chartmapsvg folder
 * and its user-defined subfolder. It files each map name under the category given by the map's
 * mapType. Before each test, fresh SVG files are written into a temporary folder and an Env rooted
 * there is set, so getInstance loads exactly those files. The tests cover category lists, saved
 * and preview maps, removal that deletes files, renames persisted by saveEditedMaps, and reloading
 * when the Env changes.
 */
package com.fr.chart.base;

import com.fr.base.Env;
import com.fr.base.FRContext;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MapSvgXMLHelperTest {
    /**
     * These are the category names written into mapType. The first test expects categories in the
     * order world, state, province, custom.
     */
    private static final String WORLD = "World Map", STATE = "State Map", PROVINCE = "Province Map", CUSTOM = "Custom Map";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File maps;
    private int firstIndex;
    private MapSvgXMLHelper helper;

    @Before
    public void loadEnv() throws IOException {
        // Creates the default map folder of an Env rooted at the temporary folder; the last test
        // asserts this path layout.
        maps = folder.newFolder("resources", "chartmapsvg");
        svg(maps, "world.svg", " mapType=\"" + WORLD + "\" mapName=\"World\"");
        svg(maps, "b.svg", " mapType=\"" + STATE + "\" mapName=\"北京\"");
        svg(maps, "z.svg", " mapType=\"" + STATE + "\" mapName=\"中国\"");
        // A blank mapType is expected to land in the custom category under the name CUSTOM plus
        // customIndex.
        svg(maps, "blank.svg", " mapType=\" \"");
        // Not an .svg file; the expected name lists show it is not read.
        svg(maps, "notes.txt", "");
        // Reuses the mapName of z.svg but sits in user-defined; the first test expects this one to
        // replace the default.
        svg(new File(maps, "user-defined"), "zz.svg", " mapType=\"" + STATE + "\" mapName=\"中国\"");
        // Read before the Env is set, because the blank-type map's expected name is CUSTOM
        // followed by this value.
        firstIndex = MapSvgXMLHelper.customIndex;
        // Setting the Env before getInstance makes the helper load the files just written.
        FRContext.setCurrentEnv(new Env(folder.getRoot().getPath()));
        helper = MapSvgXMLHelper.getInstance();
    }

    /**
     * Creates dir if needed and writes a minimal UTF-8 SVG. With an empty attribute string the
     * file has neither mapType nor mapName.
     */
    private static File svg(File dir, String name, String rootAttributes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\"" + rootAttributes + "><path d=\"M0 0L1 1\"/></svg>").getBytes("UTF-8"));
        return file;
    }

    @Test
    public void readsDefaultThenUserDefinedMapsByCategory() {
        assertTrue(MapSvgXMLHelper.hasLoadMap());
        String blankName = CUSTOM + firstIndex;
        JSONArray categories = helper.asJsonOfCategoriedMaps();
        // Names inside each category go through a TreeSet, so their order doesn't matter. The
        // category order does matter, since it is checked by index.
        String[] expected = {WORLD + "[World]", STATE + "[中国, 北京]", PROVINCE + "[]", CUSTOM + "[" + blankName + "]"};
        for (int i = 0; i < expected.length; i++) {
            Set<Object> names = new TreeSet<Object>(categories.getJSONObject(i).getJSONArray("map_names").toList());
            assertEquals(expected[i], categories.getJSONObject(i).getString("category") + names);
        }
        // Starts with "None"; a name defined in both folders appears once.
        assertArrayEquals(new String[]{"None", blankName, "World", "北京", "中国"}, helper.mapAllNames());

        // the user-defined map replaced the default one of the same name: removing it deletes its file
        helper.removeMapAttr("中国");
        assertFalse(new File(maps, "user-defined/zz.svg").exists());
        // The default file survives, yet the name is gone, so the default map is not reloaded in
        // its place.
        assertTrue(new File(maps, "z.svg").exists());
        assertFalse(helper.containsMapName("中国"));
    }

    @Test
    public void keepsNamesPerCategory() {
        // Empties the lists filled at load, so the test starts from no names.
        helper.clearCateNames();
        helper.addCateNames(WORLD, "A");
        // Adding the same name twice to one category keeps it once.
        helper.addCateNames(WORLD, "A");
        helper.addCateNames(WORLD, "World");
        // A name added under another category does not show in WORLD's list.
        helper.addCateNames(STATE, "A");
        assertEquals(Arrays.asList("A", "World"), helper.getNamesListWithCateName(WORLD));
        MapSvgAttr[] attrs = helper.getAllMapObjects4Cate(WORLD);
        // "A" has no loaded map, so its slot is null. Slots follow the order of the name list.
        assertNull(attrs[0]);
        assertSame(helper.getMapAttr("World"), attrs[1]);
        helper.removeCateNames(WORLD, "A");
        helper.clearNames4Cate(STATE);
        assertEquals(Arrays.asList("World"), helper.getNamesListWithCateName(WORLD));
        assertTrue(helper.getNamesListWithCateName(STATE).isEmpty());
        // A category without names gives an empty array, not null.
        assertEquals(0, helper.getAllMapObjects4Cate(PROVINCE).length);
    }

    @Test
    public void keepsSavedAndPreviewMaps() throws IOException {
        // Written outside the map folders and without mapType or mapName.
        MapSvgAttr extra = helper.readSvgMapAttr(svg(folder.getRoot(), "extra.svg", ""));
        helper.pushMapAttr("Extra", extra);
        helper.addCustomSvgMap("Extra2", extra);
        assertTrue(helper.containsMapName("Extra") && helper.containsMapName("Extra2"));

        File previewFile = svg(folder.getRoot(), "preview.svg", "");
        // A preview map is kept apart: getNewMapAttr finds it, but containsMapName does not.
        helper.addNewSvgMaps("Preview", helper.readSvgMapAttr(previewFile));
        helper.addNewSvgMaps("Other", extra);
        assertFalse(helper.containsMapName("Preview"));
        helper.removeNewMapAttr("Preview");
        // Removing a preview deletes its file.
        assertFalse(previewFile.exists());
        assertNull(helper.getNewMapAttr("Preview"));
        // Drops every preview still held.
        helper.clearTempAttrMaps();
        assertNull(helper.getNewMapAttr("Other"));
    }

    @Test
    public void keepsAMapWhoseFileCannotBeDeleted() throws IOException {
        File world = new File(maps, "world.svg");
        world.delete();
        // world.svg becomes a non-empty directory so that deleting it fails; the map then stays
        // registered.
        svg(world, "inside.svg", "");
        helper.removeMapAttr("World");
        assertTrue(helper.containsMapName("World"));
    }

    @Test
    public void renamedMapIsReadUnderItsNewNameOnceSaved() {
        // Renaming an unknown name adds nothing.
        helper.refreshMapName("Missing", "Other");
        assertFalse(helper.containsMapName("Other"));

        MapSvgAttr preview = helper.readSvgMapAttr(new File(maps, "b.svg"));
        // A preview may share a saved map's name.
        helper.addNewSvgMaps("World", preview);
        helper.refreshMapName("World", "Earth");
        // The preview keeps its old key, while the rename has already removed world.svg from disk.
        assertSame(preview, helper.getNewMapAttr("World"));
        assertFalse(new File(maps, "world.svg").exists());
        // "Missing" has no map and is expected to be skipped.
        helper.saveEditedMaps(new String[]{"Earth", "Missing"});
        // Setting the Env again makes getInstance reread the folders, which proves the rename was
        // saved.
        FRContext.setCurrentEnv(FRContext.getCurrentEnv());
        helper = MapSvgXMLHelper.getInstance();
        assertTrue(helper.containsMapName("Earth"));
        assertFalse(helper.containsMapName("World"));
        // The renamed map keeps its WORLD category.
        assertEquals(Arrays.asList("Earth"), helper.getNamesListWithCateName(WORLD));

        helper.addNewSvgMaps("Preview", helper.getMapAttr("Earth"));
        // Renaming a preview moves the same object to the new key.
        helper.refreshMapName("Preview", "Shown");
        assertSame(helper.getMapAttr("Earth"), helper.getNewMapAttr("Shown"));
    }

    @Test
    public void readsTheMapsOfANewEnv() throws IOException {
        File other = folder.newFolder("other");
        // svg creates the nested folders itself.
        svg(new File(other, "resources/chartmapsvg"), "p.svg", " mapType=\"" + PROVINCE + "\" mapName=\"Zhejiang\"");
        FRContext.setCurrentEnv(new Env(other.getPath()));
        // Both paths follow the current Env and are joined with "/".
        assertEquals(other.getPath() + "/resources/chartmapsvg", MapSvgXMLHelper.defaultMapPath());
        assertEquals(other.getPath() + "/resources/chartmapsvg/user-defined", MapSvgXMLHelper.customMapPath());
        helper = MapSvgXMLHelper.getInstance();
        // Only the new Env's map is listed; the first Env's maps are gone.
        assertArrayEquals(new String[]{"None", "Zhejiang"}, helper.mapAllNames());
        assertEquals(Arrays.asList("Zhejiang"), helper.getNamesListWithCateName(PROVINCE));
    }
}
