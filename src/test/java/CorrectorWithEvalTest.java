/*
 * Exercises CorrectorWithEval and CorrectorWithEvalHardEval on the sample data. It covers the
 * counts their main methods print for each variant (3-, 4- and 5-gram baselines, language model,
 * dependency parser, combined), the suggestion maps each variant gives for one sentence, the
 * n-gram frequency helpers and the grammar check. Both correctors are built once from ARGS; the
 * constructors skip ARGS[2], the test set, which only main reads. Private helpers are reached
 * through call.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class CorrectorWithEvalTest {
	static final String S = CorrectorTest.S;
	/**
	 * Index 2 is the test set, so it can be swapped per run while the other paths stay fixed.
	 */
	static final String[] ARGS = { S + "ngrams", S + "confusion-sets.txt", S + "testset.txt", S + "lm/lm.binary", S + "lm/1gms/vocab_cs.gz", S + "stopwords.txt", S + "parser-lexicon.txt" };
	/**
	 * Position 3 is "a" and position 8 is "amigo"; the variants disagree on position 3.
	 */
	static final String AMIGO = "me gusta jugar a la pelota con mis amigo";
	static CorrectorWithEval eval;
	static CorrectorWithEvalHardEval hard;

	@BeforeClass
	public static void load() {
		eval = new CorrectorWithEval(ARGS[0], ARGS[1], ARGS[3], ARGS[4], ARGS[5], ARGS[6]);
		hard = new CorrectorWithEvalHardEval(ARGS[0], ARGS[1], ARGS[3], ARGS[4], ARGS[5], ARGS[6]);
	}

	static List<String> lines(String out) {
		// \R splits on any line break, so CRLF output yields the same lines.
		return Arrays.asList(out.split("\\R"));
	}

	/**
	 * Picks the parameter types by argument count alone: two arguments mean (String, int),
	 * anything else (String).
	 */
	static Object call(Object corrector, String name, Object... args) throws Exception {
		Class<?>[] types = args.length == 2 ? new Class<?>[] { String.class, int.class } : new Class<?>[] { String.class };
		Method m = corrector.getClass().getDeclaredMethod(name, types);
		m.setAccessible(true);
		return m.invoke(corrector, args);
	}

	// a record with no error ("[]") first, then one with an error
	static String[] correctRecordFirst() throws Exception {
		// Each record is a sentence, a line of expected corrections as position:word ("[]" for
		// none), then a blank line.
		File test = File.createTempFile("testset", ".txt");
		Files.write(test.toPath(), "mañana vamos a la playa con mi hermano\n[]\n\nlos niños juegan en el parque por la tarta\n[8:tarde]\n\n".getBytes(StandardCharsets.UTF_8));
		// Cloned so the shared ARGS array is left unchanged for other tests.
		String[] args = ARGS.clone();
		args[2] = test.getPath();
		return args;
	}

	@Test
	public void mainPrintsEveryVariantsScores() throws Exception {
		List<String> out = lines(CorrectorTest.captured(() -> CorrectorWithEval.main(ARGS)));
		// F1Baseline 83.33 equals 2·5/(2·5+2), i.e. tp 5, fp 2 and no misses; F1Baselineo5 88.89
		// equals 2·4/(2·4+0+1).
		assertTrue(out.containsAll(Arrays.asList("Number of sentences:5",
				"Suggestion.tp345:5", "ErrorDetection.fp345:2", "ErrorDetection.F1Baseline:83.33333333333334",
				"Suggestion.tpbaselineo4:4", "Suggestion.fnbaselineo4:1",
				"Suggestion.tpbaselineo5:4", "Suggestion.fnbaselineo5:1", "ErrorDetection.F1Baselineo5:88.88888888888889",
				"ErrorDetection.fpLM:1", "ErrorDetection.fpDP:1",
				"Suggestion.tp:5", "ErrorDetection.fp:0", "ErrorDetection.F1:100.0")));
		String[] args = correctRecordFirst();
		// A correct record first must still be counted (2 sentences), and the later error must
		// still score as a true positive.
		out = lines(CorrectorTest.captured(() -> CorrectorWithEval.main(args)));
		assertTrue(out.containsAll(Arrays.asList("Number of sentences:2", "Suggestion.tp:1")));
	}

	@Test
	public void hardEvalMainCountsEveryExtraSuggestion() throws Exception {
		List<String> out = lines(CorrectorTest.captured(() -> CorrectorWithEvalHardEval.main(ARGS)));
		// The printed names differ from CorrectorWithEval; F1LM 90.91 equals 2·5/(2·5+1) with one
		// false positive.
		assertTrue(out.containsAll(Arrays.asList("Number of sentences:5",
				"Suggestion.tpbaseline3:5", "ErrorDetection.fpbaseline3:2", "ErrorDetection.F1Baseline3:83.33333333333334",
				"ErrorDetection.fnbaselineo4:1", "ErrorDetection.fpLM:1", "Suggestion.ErrorDetection.F1LM:90.9090909090909")));
		String[] args = correctRecordFirst();
		out = lines(CorrectorTest.captured(() -> CorrectorWithEvalHardEval.main(args)));
		assertTrue(out.containsAll(Arrays.asList("Number of sentences:2", "Suggestion.tpLM:1")));
	}

	@Test
	public void candidateWinsOnlyWhereItsWeightedFrequencyBeatsTheOriginal() {
		CorrectorTest.captured(() -> {
			// "jugar al" is frequent as a 3-gram, but "a" is the only one seen in the 4-grams
			assertEquals(Arrays.asList("al"), eval.runCorrectorBaseline(AMIGO).get(3));
			// The 4-gram variant keeps "a", so position 3 gets no entry at all.
			assertFalse(eval.runCorrectorBaseline4grams(AMIGO).containsKey(3));
		});
	}

	@Test
	public void fiveGramFrequencyOfFourthAndFifthWord() throws Exception {
		String fivegram = "la pelota con mis amigos";
		// Each corrector's own 5-gram count; checking it is positive keeps the comparison below
		// from passing as 0 == 0.
		int[] counts = { eval.google5grams.get("la").get(fivegram), hard.google5grams.get("la").get(fivegram) };
		Object[] correctors = { eval, hard };
		for (int i = 0; i < 2; i++) {
			assertTrue(counts[i] > 0);
			// With n = 5, both helpers return the whole 5-gram's count.
			assertEquals(counts[i], call(correctors[i], "getFrequencyOfNgram4thWord", fivegram, 5));
			assertEquals(counts[i], call(correctors[i], "getFrequencyOfNgram5thWord", fivegram, 5));
		}
		// Position 8 is "tarta", corrected to "tarde".
		CorrectorTest.captured(() -> assertEquals(Arrays.asList("tarde"), eval.runCorrectorBaseline5grams("los niños juegan en el parque por la tarta").get(8)));
	}

	@Test
	public void stopWordCandidateDroppedWhenLanguageModelScoresItLower() {
		CorrectorTest.captured(() -> {
			// The parser variant keeps "al" at position 3, the language model drops it, and the
			// combined corrector keeps only the fix at position 8.
			assertEquals(Arrays.asList("al"), eval.runCorrectorDP(AMIGO).get(3));
			assertFalse(eval.runCorrectorLM(AMIGO).containsKey(3));
			assertFalse(hard.runCorrectorLM(AMIGO).containsKey(3));
			assertEquals(Arrays.asList("amigos"), eval.runCorrector(AMIGO).get(8));
			assertFalse(eval.runCorrector(AMIGO).containsKey(3));
		});
	}

	@Test
	public void grammarCheckHaberAndEstarThroughLemmas() throws Exception {
		for (Object c : new Object[] { eval, hard }) {
			// Position 2 follows the auxiliary: "ha" needs a participle and fails with a gerund,
			// while "están" needs a gerund and fails with a participle.
			assertEquals(true, call(c, "grammarCheck", "ella ha comido una manzana", 2));
			assertEquals(false, call(c, "grammarCheck", "ella ha comiendo una manzana", 2));
			assertEquals(true, call(c, "grammarCheck", "ellos están cantando una canción", 2));
			assertEquals(false, call(c, "grammarCheck", "ellos están cantado una canción", 2));
		}
	}
}
