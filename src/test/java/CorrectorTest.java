/*
 * Checks Corrector against the sample data under data/sample: the suggestions that main prints,
 * loading of confusion sets and gzipped n-gram files, the language-model filter and the grammar
 * check. One Corrector is built before all tests and shared. captured redirects standard output so
 * that printed text can be asserted or kept out of the test log.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class CorrectorTest {
	static final String S = "data/sample/";
	/**
	 * Built once by load; tests only read from it, so its state carries over between tests.
	 */
	static Corrector sample;

	@BeforeClass
	public static void load() {
		sample = new Corrector(S + "ngrams", S + "confusion-sets.txt", S + "lm/lm.binary", S + "lm/1gms/vocab_cs.gz", S + "stopwords.txt", S + "parser-lexicon.txt");
	}

	/**
	 * Swaps System.out for an autoflushing UTF-8 stream and returns everything printed while run
	 * executes.
	 */
	static String captured(Runnable run) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			run.run();
		} finally {
			System.setOut(old);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void mainPrintsSuggestionsByPosition() {
		String out = captured(() -> Corrector.main(new String[] { S + "ngrams", S + "confusion-sets.txt", S + "sentences.txt", S + "lm/lm.binary", S + "lm/1gms/vocab_cs.gz", S + "stopwords.txt", S + "parser-lexicon.txt" }));
		// Keeps only the "Suggestions:" lines, one per sentence, so other diagnostics do not
		// matter; map keys are word positions counted from 0.
		String[] suggestions = out.lines().filter(l -> l.startsWith("Suggestions:")).toArray(String[]::new);
		assertEquals(Arrays.asList("Suggestions:{3=[enterar]}", "Suggestions:{0=[los]}", "Suggestions:{}", "Suggestions:{}", "Suggestions:{8=[tarde]}"), Arrays.asList(suggestions));
	}

	@Test
	public void loadsConfusionSetsAndNgrams() throws Exception {
		File dir = Files.createTempDirectory("corrector").toFile();
		File conf = new File(dir, "conf.txt");
		Files.write(conf.toPath(), "Word:casa\nLev: 1:[cosa, caza]\nLev: 2:[cama]\nAnagramas:[saca]\nCombined:[cosa, caza, cama, saca, masa]\n\n".getBytes(StandardCharsets.UTF_8));
		File ngrams = new File(dir, "ngrams");
		ngrams.mkdir();
		// Rows are n-gram, year, then two counts, tab-separated.
		try (Writer w = new OutputStreamWriter(new GZIPOutputStream(Files.newOutputStream(new File(ngrams, "part.gz").toPath())), StandardCharsets.UTF_8)) {
			w.write("La_DET Casa_NOUN es_VERB muy_ADV bonita_ADJ\t2000\t5\t3\n");
			w.write("La_DET Casa_NOUN es_VERB muy_ADV bonita_ADJ\t2001\t9\t4\n");
			w.write("la casa es muy bonita\t2001\t90\t80\n");
			w.write("casa_NOUN es_VERB muy_ADV bonita_ADJ _END_\t2001\t50\t40\n");
		}
		Corrector c = new Corrector(ngrams.getPath(), conf.getPath(), S + "lm/lm.binary", S + "lm/1gms/vocab_cs.gz", S + "stopwords.txt", S + "parser-lexicon.txt");

		// The Combined list is expected back without its last word, "masa".
		assertEquals(Arrays.asList("cosa", "caza", "cama", "saca"), c.confSets.get("4c").get("casa"));

		// Expected 7 is 3 + 4, the last column of the two tagged rows summed over years, with case
		// folded; the untagged row's 80 and the _END_ row's 40 add nothing.
		assertEquals(Integer.valueOf(7), c.google5grams.get("la").get("la casa es muy bonita"));
		// Lower orders are suffixes of the same 5-gram, keyed here by "ca" and "es".
		assertEquals(Integer.valueOf(7), c.google4grams.get("ca").get("casa es muy bonita"));
		assertEquals(Integer.valueOf(7), c.google3grams.get("es").get("es muy bonita"));
	}

	@Test
	public void languageModelDropsCandidateThatScoresFarWorse() {
		String sentence = "mañana vamos a la playa con mi hermano";
		// The assertion runs inside captured so the printed diagnostic is collected as well.
		String out = captured(() -> assertTrue(sample.runCorrector(sentence).isEmpty()));
		assertTrue(out.contains("plaza seems to be a better word"));
	}

	@Test
	public void grammarCheckRejectsNumberDisagreementWithPreviousWord() throws Exception {
		// Looked up reflectively with setAccessible so access modifiers do not block the call.
		Method check = Corrector.class.getDeclaredMethod("grammarCheck", String.class, int.class);
		check.setAccessible(true);
		// Position 2 is the noun after "los": plural "niños" agrees, singular "niño" does not.
		assertTrue((Boolean) check.invoke(sample, "juegan los niños en el parque", 2));
		assertFalse((Boolean) check.invoke(sample, "juegan los niño en el parque", 2));
	}
}
