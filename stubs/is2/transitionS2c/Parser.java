// Stand-in for mate-tools' is2.transitionS2c.Parser, the transition-based joint tagger,
// lemmatizer and dependency parser, which no package registry serves. It is not a parser:
// it looks each form up in a lexicon (the "model" file, UTF-8, one "form<TAB>lemma<TAB>feats"
// a line) and attaches every word to the next one, the last word to the root.
package is2.transitionS2c;

import is2.data.SentenceData09;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

public class Parser {
	private HashMap<String, String[]> lexicon = new HashMap<String, String[]>();

	public Parser(String modelFile) {
		try {
			for (String line : Files.readAllLines(Paths.get(modelFile), StandardCharsets.UTF_8)) {
				String[] split = line.split("\t");
				if (split.length == 3)
					lexicon.put(split[0], split);
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read parser model " + modelFile, e);
		}
	}

	public SentenceData09 apply(SentenceData09 d) {
		int last = d.forms.length - 1;
		for (int i = 1; i <= last; i++) {
			String[] entry = lexicon.get(d.forms[i]);
			d.plemmas[i] = entry != null ? entry[1] : d.forms[i];
			d.pfeats[i] = entry != null ? entry[2] : "_";
			d.pheads[i] = i < last ? i + 1 : 0;
		}
		return d;
	}
}
