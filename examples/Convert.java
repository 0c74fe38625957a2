import com.aspose.slides.Presentation;
import com.aspose.slides.SaveFormat;

/**
 * Opens the presentation named on the command line (PPTX, PPT or ODP) and saves it beside itself
 * as ODP and as PDF. With no argument it first makes a new presentation and saves it as
 * new.pptx, then converts that.
 */
public class Convert {
    public static void main(String[] args) {
        String input = args.length > 0 ? args[0] : "new.pptx";
        if (args.length == 0) {
            Presentation created = new Presentation();
            created.save(input, SaveFormat.Pptx);
            created.dispose();
        }
        String base = input.replaceFirst("\\.[^.]*$", "");
        String odpOut = input.equalsIgnoreCase(base + ".odp") ? base + "-converted.odp" : base + ".odp";
        Presentation presentation = new Presentation(input);
        try {
            System.out.println(input + ": " + presentation.getSlides().size() + " slide(s)");
            presentation.save(odpOut, SaveFormat.Odp);
            presentation.save(base + ".pdf", SaveFormat.Pdf);
            System.out.println("wrote " + odpOut + " and " + base + ".pdf");
        } finally {
            presentation.dispose();
        }
    }
}
