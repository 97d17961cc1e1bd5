// Stand-in for the PDF view (com.joanzapata.pdfview.PDFView): the library renders pages through a native
// PDF renderer that does not run on the JVM. This view draws no pages; load() opens the file with
// pdfbox, reads its page count, logs and tells the listener the page shown (one-based) and the count.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            int pageCount;
            try (PDDocument document = Loader.loadPDF(file)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open " + file, e);
            }
            int page = Math.max(1, Math.min(defaultPage, pageCount));
            Log.d("PDFView", file.getName() + ": page " + page + " of " + pageCount);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, pageCount);
            }
        }
    }
}
