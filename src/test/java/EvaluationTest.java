/*
 * Runs Evaluation, EvaluationExtrinsic and GenerateOutput on sample gold, system and log files and
 * compares what they print. Lenient and strict scoring share every count except the suggestion
 * false positives, so expected builds the fifteen closing lines from those figures.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EvaluationTest {
	static final String GOLD = CorrectorTest.S + "testset.txt";

	/**
	 * The last fifteen lines are seven suggestion figures, a separator and seven detection
	 * figures; earlier output is ignored.
	 */
	static List<String> figures(Runnable run) {
		List<String> out = CorrectorWithEvalTest.lines(CorrectorTest.captured(run));
		return out.subList(out.size() - 15, out.size());
	}

	static List<String> expected(int fp, String p, String f1) {
		// For example, P = 3/(3+2) = 60 and R = 3/(3+1) = 75, so F1 = 2·60·75/135 = 66.67; strict
		// gives P = 3/6 = 50 and F1 = 60.
		return Arrays.asList("Suggestion.tp:3", "Suggestion.fp:" + fp, "Suggestion.tn:41", "Suggestion.fn:1",
				"Suggestion.P:" + p, "Suggestion.R:75.0", "Suggestion.F1:" + f1, "*******",
				"ErrorDetection.tp:4", "ErrorDetection.fp:1", "ErrorDetection.tn:41", "ErrorDetection.fn:1",
				"ErrorDetection.P:80.0", "ErrorDetection.R:80.0", "ErrorDetection.F1:80.0");
	}

	@Test
	public void evaluationScoresLenientlyAndStrictly() {
		String[] args = { GOLD, CorrectorTest.S + "system.txt" };
		// lenient: only a wrong suggestion at a position is a false positive
		assertEquals(expected(2, "60.0", "66.66666666666666"), figures(() -> Evaluation.main(args)));
		// strict: every extra suggestion is a false positive
		assertEquals(expected(3, "50.0", "60.0"), figures(() -> Evaluation.mainStrict(args)));
	}

	@Test
	public void systemKeepsEverySuggestionOfAPosition() {
		// Sentence 1, position 0 keeps both suggestions, in file order.
		CorrectorTest.captured(() -> assertEquals(Arrays.asList("la", "los"), Evaluation.loadSystem(CorrectorTest.S + "system.txt").get(1).get(0)));
		CorrectorTest.captured(() -> assertEquals(Arrays.asList("la", "los"), EvaluationExtrinsic.loadSystem(CorrectorTest.S + "system.txt").get(1).get(0)));
	}

	@Test
	public void extrinsicScoresStrictlyAndDetectionOnly() {
		String[] args = { GOLD, CorrectorTest.S + "system-corpus.txt" };
		// mainErrorDetection first: it must fill the sentence list it reads itself
		List<String> detection = CorrectorWithEvalTest.lines(CorrectorTest.captured(() -> EvaluationExtrinsic.mainErrorDetection(args)));
		// Detection-only scoring leaves the suggestion counts at zero but keeps the detection
		// figures of the full run.
		assertTrue(detection.containsAll(Arrays.asList("Suggestion.tp:0", "ErrorDetection.tp:4", "ErrorDetection.fp:1", "ErrorDetection.fn:1", "ErrorDetection.F1:80.0")));
		assertEquals(expected(3, "50.0", "60.0"), figures(() -> EvaluationExtrinsic.main(args)));
	}

	@Test
	public void generateOutputPrintsFirstAndFifthLineOfEachBlock() {
		String out = CorrectorTest.captured(() -> GenerateOutput.main(new String[] { CorrectorTest.S + "evaluation-log.txt" }));
		// Each block prints a blank line, its sentence, then its suggestion map.
		assertEquals(Arrays.asList("", "me acabo de enterrar que hay un partido político que se llama ciudadanos", "{3=[enterar]}",
				"", "lo niños juegan en el parque por la tarde", "{0=[los]}"), CorrectorWithEvalTest.lines(out));
	}
}
