import com.fr.base.Env;
import com.fr.base.FRContext;
import com.fr.chart.base.MapSvgXMLHelper;

import java.util.Arrays;

/**
 * Reads the svg maps of the env folder given as the first argument and prints them.
 */
public class MapExample {

    public static void main(String[] args) throws Exception {
        FRContext.setCurrentEnv(new Env(args[0]));
        MapSvgXMLHelper helper = MapSvgXMLHelper.getInstance();
        System.out.println(helper.asJsonOfCategoriedMaps());
        System.out.println(Arrays.toString(helper.mapAllNames()));
    }
}
