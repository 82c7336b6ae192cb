package com.fr.chart.base;

import com.fr.base.FRContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.dom.util.DOMUtilities;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.svg.SVGDocument;

/**
 * One svg map: the file it lives in and the svg read from it when the attribute was made. The
 * svg is kept, so the map can still be written back after its file has been removed; it is parsed
 * only when written back.
 */
public class MapSvgAttr {
    private final String svgPath;
    private byte[] svg;
    private String name;

    public MapSvgAttr(String svgPath) {
        this.svgPath = svgPath;
        try {
            svg = Files.readAllBytes(Paths.get(svgPath));
        } catch (IOException e) {
            FRContext.getLogger().error(e.getMessage());
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Deletes the svg file; true once it is gone.
     */
    public boolean removeSvgFile() {
        File file = new File(svgPath);
        return !file.exists() || file.delete();
    }

    /**
     * Writes the map's svg to its path, with the root's mapName set to name.
     */
    public void writeBack(String name) {
        SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(XMLResourceDescriptor.getXMLParserClassName(), true);
        try {
            SVGDocument document = (SVGDocument) factory.createDocument(new File(svgPath).toURI().toString(),
                    new ByteArrayInputStream(svg));
            document.getRootElement().setAttribute("mapName", name);
            Writer writer = new OutputStreamWriter(new FileOutputStream(svgPath), "UTF-8");
            try {
                DOMUtilities.writeDocument(document, writer);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            FRContext.getLogger().error(e.getMessage());
        }
    }
}
