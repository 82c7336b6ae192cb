/*
 * Keeps a process-wide registry of SVG maps in static tables: category to a list of map names, map
 * name to its MapSvgAttr, and a separate temporary table for maps added during preview.
 * getInstance lazily creates the single helper and fills it through readSvgMaps, which clears the
 * category and attribute tables, then parses default maps and afterwards user-defined ones with
 * Batik, filing each under the mapType and mapName found on the SVG root. A listener registered at
 * class load nulls the instance when the environment changes, so the next getInstance reloads
 * everything. The instance methods all share these static tables, so every instance sees the same
 * data.
 */
package com.fr.chart.base;

import com.fr.base.FRContext;
import com.fr.base.MapHelper;
import com.fr.general.GeneralContext;
import com.fr.general.Inter;
import com.fr.json.JSONArray;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.stable.EnvChangedListener;
import com.fr.stable.StableUtils;
import com.fr.stable.StringUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGSVGElement;

public class MapSvgXMLHelper implements MapHelper {
	/**
	 * Localized labels resolved once at class initialization; they serve both as cateMaps keys and
	 * as the fallback mapType, so a mapType attribute holding any other text forms its own
	 * category, which asJsonOfCategoriedMaps does not list.
	 */
	public final static String MAP_CATEGORY_WORLD = Inter.getLocText("FR-Chart-World_Map");       // 世界地图分类
	public final static String MAP_CATEGORY_NATION = Inter.getLocText("FR-Chart-State_Map");    // 省级地图分类
	public final static String MAP_CATEGORY_PROVINCE = Inter.getLocText("FR-Chart-Province_Map"); // 省份地图分类
	public final static String MAP_CATEGORY_CUSTOMER = Inter.getLocText("FR-Chart-Custom_Map"); // 自定义地图分类
	
	/**
	 * Null until the first getInstance and again after envChanged; null is what makes getInstance
	 * reload.
	 */
	public static MapSvgXMLHelper mapSvgXMLHelper = null;
	/**
	 * Set true after a load completes; envChanged does not clear it.
	 */
	private static boolean isMapLoaded = false;			// 地图是否已读取
	/**
	 * The raw lists are handed out directly by getNamesListWithCateName, so a caller that modifies
	 * a returned list changes the registry.
	 */
	private static HashMap<Object, List> cateMaps = new HashMap<Object, List>();
	private static HashMap<String, MapSvgAttr> mapAttrsMap = new HashMap<String, MapSvgAttr>(); // 地图图形属性的hash表
	/**
	 * reset does not clear this table; entries go only through clearTempAttrMaps or
	 * removeNewMapAttr.
	 */
	private static HashMap<String, MapSvgAttr> newAttrsMap = new HashMap<String, MapSvgAttr>(); // 刷新预览时的临时map，便于预览时删除无用地图资源

	// 未命名地图的自动编号
	public static int customIndex = 0;
	
	static {
		GeneralContext.addEnvChangedListener(new EnvChangedListener() {
			/**
			 * 环境改变
			 */
			public void envChanged() {
				MapSvgXMLHelper.envChanged();
			}

        });
	}
	/**
	 * 获取实例，未加载时读取所有地图
	 */
	public static synchronized MapSvgXMLHelper getInstance() {
		// The whole method is synchronized, so concurrent first calls load only once; readSvgMaps
		// creates the instance before reading any file.
		if (mapSvgXMLHelper == null) {
			readSvgMaps();
        }
		return mapSvgXMLHelper;
    }

	/**
	 * 环境改变时清空实例
	 */
	private static synchronized void envChanged() {
		// Only drops the instance; the tables keep their old entries until the next getInstance
		// runs reset.
		mapSvgXMLHelper = null;
    }

	/**
	 * Creates and stores an empty list for an unknown category, so even a lookup adds a key.
	 */
	public List getNamesListWithCateName(Object cateName){
		if(!cateMaps.containsKey(cateName)) {
			cateMaps.put(cateName, new ArrayList());
        }
		
		return cateMaps.get(cateName);
    }
	
	/**
	 * Categories come out in a fixed order of world, nation, province, custom; a category with no
	 * maps appears with an empty list and is created in cateMaps as a side effect.
	 */
	public JSONArray asJsonOfCategoriedMaps() throws JSONException {
		return new JSONArray()
			.put(new JSONObject()
				.put("category", MapSvgXMLHelper.MAP_CATEGORY_WORLD)
				.put("map_names", getNamesListWithCateName(MapSvgXMLHelper.MAP_CATEGORY_WORLD)))
			.put(new JSONObject()
				.put("category", MapSvgXMLHelper.MAP_CATEGORY_NATION)
				.put("map_names", getNamesListWithCateName(MapSvgXMLHelper.MAP_CATEGORY_NATION)))
			.put(new JSONObject()
				.put("category", MapSvgXMLHelper.MAP_CATEGORY_PROVINCE)
				.put("map_names", getNamesListWithCateName(MapSvgXMLHelper.MAP_CATEGORY_PROVINCE)))
			.put(new JSONObject()
				.put("category", MapSvgXMLHelper.MAP_CATEGORY_CUSTOMER)
				.put("map_names", getNamesListWithCateName(MapSvgXMLHelper.MAP_CATEGORY_CUSTOMER)));
    }

	public void clearCateNames() {
		cateMaps.clear();
	}

	public void clearNames4Cate(String cateName){
		if(cateMaps.containsKey(cateName)) {
			cateMaps.remove(cateName);
    }
    }

	/**
	 * An unknown category is ignored; only the first equal element is removed from the list.
	 */
	public void removeCateNames(String cateName, Object name){
		if(cateMaps.containsKey(cateName)) {
			cateMaps.get(cateName).remove(name);
        }
    }
	/**
	 * In an existing category a repeated name is skipped; a new category starts as a one-element
	 * list.
	 */
	public void addCateNames(String cateName, Object name){
		if(cateMaps.containsKey(cateName)){
			List list = cateMaps.get(cateName);
			if(!list.contains(name)){
				list.add(name);
        }
		}
		else {
			List list =new ArrayList();
			list.add(name);
			cateMaps.put(cateName, list);
    }
    }

	/**
	 * Names are cast to String; a name filed under the category but absent from mapAttrsMap yields
	 * a null slot, so the array length equals the list size.
	 */
	public MapSvgAttr[] getAllMapObjects4Cate(String cateName) {
		List names = getNamesListWithCateName(cateName);
		
		if(names.isEmpty()) {
			return new MapSvgAttr[0];
        }
		
		MapSvgAttr[] attrs = new MapSvgAttr[names.size()];
		for(int i = 0; i < names.size(); i++){
			attrs[i] = getMapAttr((String)names.get(i));
    }
		
		return attrs;
    }

	/**
	 * 判断地图是否加载
	 * @return boolean
	 */
	public static boolean hasLoadMap(){
		return isMapLoaded;
    }
	/**
	 * 读取系统中所有的svg地图
	 */
	private static void readSvgMaps(){
		// Default maps are read before user-defined ones, so a user map that reuses a default
		// mapName replaces that MapSvgAttr.
		if (mapSvgXMLHelper == null)
			mapSvgXMLHelper = new MapSvgXMLHelper();
		mapSvgXMLHelper.reset();
	    //首先读取缺省的svg地图
		mapSvgXMLHelper.readDefaultMaps();
		//接着读取自定义svg地图
		mapSvgXMLHelper.readCustomMaps();
		isMapLoaded = true;
	}

	/**
	 * A missing directory is created first; if it still is not a usable directory an empty array
	 * comes back. The filter is a case-sensitive svg suffix check without a dot.
	 */
	private static File[] getSvgFiles(String dirPath){
		File dir = new File(dirPath);
		
		if (!dir.exists()) {    // 如果目录不存在，自动创建新目录
			dir.mkdirs();
        }
		
		if(dir.exists() && dir.isDirectory()){
			return dir.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					return name.endsWith("svg");
                }
			});
        }
		return new File[0];
    }
	
	/**
	 * 读取默认地图
	 */
	private void readDefaultMaps(){
		File[] nameSvgFile = FRContext.getCurrentEnv().readPathSvgFiles("chartmapsvg");
		for (int i = 0; i < nameSvgFile.length; i++){
			readSingleSVGMap(nameSvgFile[i]);
        }
	}
	
	/**
	 * 读取自定义地图
	 */
	private void readCustomMaps(){
		String mapPath = StableUtils.pathJoin("chartmapsvg", "user-defined");
		File[] nameSvgFile = FRContext.getCurrentEnv().readPathSvgFiles(mapPath);
		for (int i = 0; i < nameSvgFile.length; i++){
			readSingleSVGMap(nameSvgFile[i]);
        }
	}
	
	public MapSvgAttr readSvgMapAttr(File file){
		return new MapSvgAttr(file.getPath());
    }

	/**
	 * 读单个SVG文件 
	 */
	public void readSingleSVGMap(File svgFile){
		// A new Batik factory is built for every file read.
		String parser = XMLResourceDescriptor.getXMLParserClassName();
		SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(parser, true);
		try {
			SVGDocument svgDoc = (SVGDocument)factory.createDocument(svgFile.toURI().toString());
			SVGSVGElement root = svgDoc.getRootElement();
			MapSvgAttr attr;
			if (root != null) {
				// DOM getAttribute yields an empty string for an absent attribute, which isBlank
				// treats the same as whitespace-only values.
				String mapType = root.getAttribute("mapType");
				String mapName = root.getAttribute("mapName");
				//mapType为空时归为自定义地图
				if(StringUtils.isBlank(mapType)){
					mapType = MapSvgXMLHelper.MAP_CATEGORY_CUSTOMER;
					// Fallback values are set only on the parsed in-memory document, not written
					// to the file here.
					root.setAttribute("mapType",mapType);	
				}
				if(StringUtils.isBlank(mapName)){
					mapName = MapSvgXMLHelper.MAP_CATEGORY_CUSTOMER+(customIndex++);
					root.setAttribute("mapName",mapName);
				}
				addCateNames(mapType,mapName);
				//把图形设置的属性加到相应的svg图形属性的map中
				attr =  new MapSvgAttr(svgFile.getPath());
				attr.setName(mapName);
				mapAttrsMap.put(mapName, attr);
				
	        }
        } catch (IOException e) {
            // Only IOException is caught; such a file is logged and left out of both tables.
            FRContext.getLogger().error(e.getMessage());
        }
	}
	/**
	 * 清空
	 */
	public void reset(){
		// newAttrsMap and customIndex are left untouched.
		cateMaps.clear();
		mapAttrsMap.clear();
	}
	

	public void addCustomSvgMap(String name, MapSvgAttr attr) {
		mapAttrsMap.put(name, attr);
	}
	
	/**
	 * 添加普通设计属性时的地图
	 */
	public void addNewSvgMaps(String name, MapSvgAttr attr) {
		newAttrsMap.put(name, attr);
	}

	/**
	 * 移除地图
	 */
	public void removeMapAttr(String name) {
		// The entry is dropped only when removeSvgFile returns true; cateMaps is not changed.
		if (mapAttrsMap.containsKey(name) && mapAttrsMap.get(name).removeSvgFile()) {
			mapAttrsMap.remove(name);
        }
    }

	/**
	 * 重命名地图
	 */
	public void refreshMapName(String oldName, String newName) {
		// The main table is tried first and the preview table only when oldName is absent there;
		// category lists keep the old name.
		MapSvgAttr attr = getMapAttr(oldName);
		
		if (attr != null) {
			removeMapAttr(oldName);
			pushMapAttr(newName, attr);
		} else {
			attr = getNewMapAttr(oldName);
			
			if (attr != null) {
				removeNewMapAttr(oldName);
				addNewSvgMaps(newName, attr);
    }
		}
		    }

	/**
	 * 把地图名称和属性对应放到map中
	 */
	public void pushMapAttr(String name, MapSvgAttr attr) {
		mapAttrsMap.put(name, attr);
	}


	/**
	 * 获取地图图形属性
	 * @param name 地图名称
	 * @return map图形的属性
	 */
	public MapSvgAttr getMapAttr(String name) {
		if (mapAttrsMap.containsKey(name)) {
			return mapAttrsMap.get(name);
		}
		return null;
	}
	
	
	/**
	 * 预览时获取地图图形属性
	 * @param name 地图名称
	 * @return map图形的属性
	 */
	public MapSvgAttr getNewMapAttr(String name) {
		if (newAttrsMap.containsKey(name)) {
			return newAttrsMap.get(name);
		}
		return null;
	}
	/**
	 * 预览时移除地图资源
	 */
	public void removeNewMapAttr(String name) {
		if (newAttrsMap.containsKey(name) && newAttrsMap.get(name).removeSvgFile()) {
			newAttrsMap.remove(name);
		}
    }
	/**
	 * 清空临时对象
	 */
	public void clearTempAttrMaps(){
		newAttrsMap.clear();
    }
	public String[] mapAllNames(){
		List mapNames = new ArrayList();
		
		Iterator iterator = mapAttrsMap.keySet().iterator();
		while (iterator.hasNext()) {
			Object name = iterator.next();
			mapNames.add(name.toString());
			}

		String[] names = (String[])mapNames.toArray(new String[mapNames.size()]);

		// Sorted with the Chinese-locale collator, then the localized none entry goes first: keys
		// B and A come back as none, A, B, one longer than the map count.
		Arrays.sort(names, Collator.getInstance(Locale.CHINA));
		
		//为了在最前面加一个“无”这样的选项，重新搞一个数组
		List newMapNames = new ArrayList();
		newMapNames.add(Inter.getLocText("Chart-Use_None"));
		
		for (int i = 0; i < names.length; i++) {
			newMapNames.add(names[i]);
			}

		return (String[])newMapNames.toArray(new String[newMapNames.size()]); 
				
		}
	/**
	 * 根据名称判断是否有此地图
	 * @param name 地图名称
	 * @return 是否存在此地图
	 */
	public boolean containsMapName(String name) {
		
		return mapAttrsMap.containsKey(name);
		
	}
	
	/**
	 * 相对路径
	 */
	public static String relativeDefaultMapPath(){
		// Relative to the environment path; defaultMapPath prefixes it.
		return StableUtils.pathJoin("resources", "chartmapsvg" );
    }
	
	
	/**
	 * 相对路径
	 */
	public static String relativeCustomMapPath(){
		return StableUtils.pathJoin("resources", "chartmapsvg", "user-defined");
    }
	
	/**
	 * 地图文件存放默认路径
	 */
	public static String defaultMapPath(){
		// Result is the environment path joined with resources and chartmapsvg.
		return StableUtils.pathJoin(GeneralContext.getEnvProvider().getPath(), relativeDefaultMapPath());
    	}

	/**
	 * 地图文件存放路径
	 */
	public static String customMapPath(){
		return StableUtils.pathJoin(GeneralContext.getEnvProvider().getPath(), relativeCustomMapPath());
	}

	/**
	 * 保存被地图编辑过的至硬盘中
	 */
	public void saveEditedMaps(String[] editedMapNames){
		// Names missing from mapAttrsMap are skipped, and maps held only in newAttrsMap are never
		// written by this method.
		for(String name : editedMapNames){
			MapSvgAttr mapSvgAttr = mapAttrsMap.get(name);
			if (mapSvgAttr != null)
			mapSvgAttr.writeBack(name);
	}
	}
}
