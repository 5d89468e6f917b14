/*
 * Suggests replacement words for positions of a sentence and scores several ways of choosing them
 * against a labelled test file. The constructor loads a stop-word list, a language model, a
 * dependency parser, confusion sets keyed by word, and summed n-gram counts built from gzip files
 * of five-word n-grams. After that, the correctors only read these shared structures. Each
 * runCorrector variant slides a five-word window over the lowercased first line of its input and
 * looks up the confusion set of each position. It keeps candidates whose weighted n-gram count
 * beats the original word's, and some variants also filter by language-model score or by the
 * parser-based grammarCheck. main builds one instance, runs all nine variants on each test
 * sentence, tallies suggestion and error-detection counts and prints an F1 score for each.
 */
import edu.berkeley.nlp.lm.NgramLanguageModel;
import is2.transitionS2c.Parser;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.Scanner;
import edu.berkeley.nlp.lm.collections.Iterators;
import edu.berkeley.nlp.lm.io.IOUtils;
import edu.berkeley.nlp.lm.io.LmReaders;
import is2.data.SentenceData09;
import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * One instance carries the resources for every corrector, and nothing is reloaded between
 * sentences. The load methods are called only from the constructor, so the maps stop growing once
 * construction returns, and all later calls only read them.
 */
public class CorrectorWithEval {

	/**
	 * Five-gram counts summed over all input lines, held in two levels. The outer key is the first
	 * two characters of the n-gram and the inner key is the whole lowercased n-gram, e.g. "de la
	 * casa de campo" lives in bucket "de". Lookups must rebuild the same two-character key, as the
	 * getFrequencyOfNgram*Word methods do.
	 */
	HashMap<String,HashMap<String,Integer>> google5grams;
	/**
	 * Same two-level layout for the four-grams cut from each line at offsets 0 and 1. A
	 * four-gram's count is the sum of the counts of every line that contains it at either offset,
	 * so it is at least as large as any single line count that includes it.
	 */
	HashMap<String,HashMap<String,Integer>> google4grams;
	/**
	 * Three-grams cut at offsets 0, 1 and 2 of each line, bucketed the same way. A three-gram that
	 * sits inside many five-grams collects all of their counts, and one that occurs twice in a
	 * single line collects that line's count twice.
	 */
	HashMap<String,HashMap<String,Integer>> google3grams;
	/**
	 * Confusion sets in two levels. The outer key is the word's length followed by its first
	 * character, so "casa" goes under "4c", and the inner key is the word itself with its list of
	 * alternatives as value. getConfSet must compute the outer key exactly the same way or every
	 * lookup misses.
	 */
	HashMap<String,HashMap<String,ArrayList<String>>> confSets;
	/**
	 * Path of the n-gram directory as given. loadNgrams lists it, while getFrequencyOfNgram builds
	 * file names by plain string concatenation onto it, so that method relies on the path already
	 * ending in a separator.
	 */
	String fileNgrams;
	/**
	 * Language model returned by readBinary. scoreSentence on a token list gives the sentence
	 * score that runCorrector and runCorrectorLM compare between the original sentence and each
	 * candidate sentence, where a higher score counts as better.
	 */
	NgramLanguageModel<String> lm;
	/**
	 * Distinct lines of the stop-word file. A candidate found here is dropped by runCorrector and
	 * runCorrectorLM when its sentence scores lower than the original. Lookups are linear scans of
	 * the list, one per candidate that passes the count test.
	 */
	ArrayList<String> stopWords;
	/**
	 * Dependency parser built from the model path in the constructor. grammarCheck runs it once
	 * per candidate sentence and reads the predicted lemmas, features and heads from the data it
	 * returns.
	 */
	private Parser tbparser = null;

	/**
	 * The four maps are created just before the loaders that write into them; moving loadConfSets
	 * or loadNgrams above their creation would hit a null map. loadStopWords and loadConfSets
	 * catch and print their own errors, so a bad path there leaves that resource empty instead of
	 * stopping construction. The language-model and parser steps have no catch here.
	 */
	public CorrectorWithEval(String fngrams, String fconfSets, String languagemodel, String vocab, String fileswords, String depParserModel) {
		//stop words and probabilities
		System.out.println("Loading stopwords");
		// An unreadable stop-word file yields an empty list, which silently turns the stop-word
		// language-model filter off for every corrector that uses it.
		stopWords = loadStopWords(fileswords);
		System.out.println("Loading language model...");
		// Passing true selects the Google binary reader, so the vocabulary file must be given
		// along with the model file.
		lm = readBinary(true,vocab,languagemodel);
		System.out.println("Loaded");

		// Two pairs of sample sentences that differ in one word are scored and printed; the scores
		// are only written to standard output and are not kept anywhere.
		String line = "En la casa , convino con ellos";
		// Tokens come from trimming and splitting on runs of whitespace, the same tokenisation the
		// correctors use when they score whole sentences with the model.
		List<String> list = Arrays.asList(line.trim().split("\\s+"));
    	float logProb = lm.scoreSentence(list);
    	System.out.println(line+":"+logProb);	
    	
    	line = "En la casa , convive con ellos";
		list = Arrays.asList(line.trim().split("\\s+"));
    	logProb = lm.scoreSentence(list);
    	System.out.println(line+":"+logProb);
    	
    	line = "Me gusta jugar a la pelota";
		list = Arrays.asList(line.trim().split("\\s+"));
    	logProb = lm.scoreSentence(list);
    	System.out.println(line+":"+logProb);

    	line = "Me gusta jugar al la pelota";
		list = Arrays.asList(line.trim().split("\\s+"));
    	logProb = lm.scoreSentence(list);
    	System.out.println(line+":"+logProb);

    	System.out.println("Loading dependency-parser-lemmatizer-tagger model");
        // The parser model is loaded once here and reused by grammarCheck for every candidate
        // sentence of every corrector that checks grammar.
        tbparser = new Parser(depParserModel);
        System.out.println("Loaded");
        
		// Stored for getFrequencyOfNgram, which rereads single n-gram files by name instead of
		// using the in-memory maps.
		fileNgrams = fngrams;
		google3grams = new HashMap<String,HashMap<String,Integer>>();
		google4grams = new HashMap<String,HashMap<String,Integer>>();
		google5grams = new HashMap<String,HashMap<String,Integer>>();
		confSets = new HashMap<String,HashMap<String,ArrayList<String>>>();
		System.out.println("Loading confusion sets...");
		// Fills confSets from the block-structured file; it must run after the map is created just
		// above.
		loadConfSets(fconfSets);
		System.out.println("Loaded.");
		System.out.println("Loading google ngrams...");
		// Reads every file in the directory into the three n-gram maps; this is the step whose
		// memory use grows with the number of distinct n-grams across the files.
		loadNgrams(fngrams);
		System.out.println("Loaded.");
	}

	
	/**
	 * Reads the file line by line and keeps only the first occurrence of each line, so a word
	 * repeated in the file is stored once; the contains check makes this quadratic in the number
	 * of lines. Lines are stored exactly as read, without trimming or lowercasing. Any read error
	 * is printed and the words read up to that point are returned.
	 */
	private ArrayList<String> loadStopWords(String fileswords) {
		ArrayList<String> out = new ArrayList<String>();
		try{
			BufferedReader br = new BufferedReader(new FileReader(fileswords));
			while(br.ready()){
				String line = br.readLine();
				if(!out.contains(line)){
					out.add(line);
				}
			}
			br.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return out;
	}

	/**
	 * Parses blocks of lines. A line starting with "Word" opens a block and names the word, lines
	 * starting with "Lev: 1:", "Lev: 2:" or "Anagramas" add comma-separated candidates, and an
	 * empty line commits the collected list. Example: "Word:casa", "Lev: 1:[cosa, caza]",
	 * "Anagramas:[saca]" and then a blank line give confSets["4c"]["casa"] = [cosa, caza, saca].
	 */
	private void loadConfSets(String fconfSets) {
		try{
			BufferedReader br = new BufferedReader(new FileReader(fconfSets));
			// word stays empty until the first "Word" line, so blank lines before any block commit
			// nothing.
			String word = "";
			ArrayList<String> confSet = new ArrayList<String>();
			while(br.ready()){
				String line = br.readLine();
				if(line.startsWith("Word")){
					String[] split = line.split(":");
					// The word is the text between the first and second colon, kept exactly as
					// written, with no trimming or lowercasing, so the file's spacing and case
					// decide which lookups can ever match it.
					word = split[1];
					// A fresh list per block keeps candidates of one word from leaking into the
					// next; the same list then collects every candidate line until the next "Word"
					// line.
					confSet = new ArrayList<String>();
				}
				
				if(line.startsWith("Lev: 1:")){
					// Removes the prefix up to and including the opening bracket, then every
					// closing bracket, leaving a ", "-separated list. An empty "[]" becomes one
					// empty string, which the isEmpty check skips so no blank candidate is stored.
					String list = line.replaceAll("Lev: 1:\\[", "");
					list = list.replaceAll("\\]", "");
					String[] spList = list.split(", ");
					for(int i = 0; i < spList.length; i++){
						if(!spList[i].isEmpty()){
							confSet.add(spList[i]);
						}
					}
				}
				
				// Lines marked "Lev: 2:" go into the same list as "Lev: 1:" ones, so the stored
				// set does not record which kind of line a candidate came from.
				if(line.startsWith("Lev: 2:")){
					String list = line.replaceAll("Lev: 2:\\[", "");
					list = list.replaceAll("\\]", "");
					String[] spList = list.split(", ");
					for(int i = 0; i < spList.length; i++){
						if(!spList[i].isEmpty()){
							confSet.add(spList[i]);
						}
					}
				}
				
				// Anagram lines are stripped the same way; their prefix has no space before the
				// colon, unlike the "Lev" lines.
				if(line.startsWith("Anagramas")){
					String list = line.replaceAll("Anagramas:\\[", "");
					list = list.replaceAll("\\]", "");
					String[] spList = list.split(", ");
					for(int i = 0; i < spList.length; i++){
						if(!spList[i].isEmpty()){
							confSet.add(spList[i]);
						}
					}
				}
				
				if(line.startsWith("Combined")){
				}
				// The blank line after a block commits it. If the word already has a list, the new
				// candidates are appended, so a word listed in several blocks ends up with the
				// combined list and repeats are kept.
				if(line.isEmpty() && !word.isEmpty()){
					// The bucket key is the length plus the first character, e.g. "convino" gives
					// "7c"; a missing bucket is created before the word's list is stored in it.
					HashMap<String,ArrayList<String>> hashList = confSets.get(word.length()+word.substring(0, 1));
					if(hashList==null){
						hashList = new HashMap<String,ArrayList<String>>();
					}
					ArrayList<String> set = hashList.get(word);
					if(set==null){
						set = new ArrayList<String>();
					} 
					set.addAll(confSet);
					hashList.put(word, set);
					confSets.put(word.length()+word.substring(0, 1), hashList);
				}
			}
			br.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * Every file in the directory is read as gzip-compressed UTF-8 text, one record per line, with
	 * the n-gram in the first tab-separated field and its count in the fourth. From each line it
	 * derives up to three three-grams, two four-grams and the five-gram itself, and adds the
	 * line's count to each. A failure inside one file is printed, the rest of that file is
	 * skipped, and the next file is still read.
	 */
	private void loadNgrams(String fngrams) {
		File folder = new File(fngrams);
		// fngrams must name a readable directory: listFiles returns null otherwise, and the loop
		// would fail before any file is opened, outside the per-file catch.
		File[] files = folder.listFiles();
			for(int f = 0; f < files.length; f++){
			try {
				InputStream fileStream = new FileInputStream(files[f].toString());
				InputStream gzipStream = new GZIPInputStream(fileStream);
				Reader decoder = new InputStreamReader(gzipStream, "UTF8");
				BufferedReader buffered = new BufferedReader(decoder);
				while(buffered.ready()){
					String line = buffered.readLine();
					String[] lineSplit = line.split("\t");
					
					// In lines that contain an underscore but not "_END_", each token holding an
					// underscore is cut at the first one, so "casa_NOUN" becomes "casa", and every
					// token is then lowercased.
					if(line.contains("_") && !line.contains("_END_")){
						String fivegram = lineSplit[0];
						String procNgram = "";
						String[] fs = fivegram.split(" ");
						for(int i = 0; i < fs.length; i++){
							if(fs[i].contains("_") && !fs[i].isEmpty()){
								String[] split = fs[i].split("_");
								// A bare "_" splits into an empty array, so the length check
								// leaves the token as it was instead of failing on split[0].
								if(split!=null && split.length>0){
									fs[i] = split[0];
								}
							}
							fs[i] = fs[i].toLowerCase();
							procNgram += fs[i]+" ";
						}
						// Drops the trailing space added after the last token, so stored keys have
						// single spaces between tokens and none at the end.
						procNgram = procNgram.substring(0, procNgram.length()-1);
						// The count is the fourth tab-separated field. A line with fewer fields or
						// a non-numeric count throws, which ends reading of the whole current file
						// at the outer catch.
						Integer frequency = Integer.parseInt(lineSplit[3]);
						String[] procSplit = procNgram.split(" ");
						ArrayList<String> trigrams = new ArrayList<String>();
						// Three-grams start at offsets 0, 1 and 2, each guarded by the token count
						// so that shorter lines give fewer. Example: "a b c d e" with count 7 adds
						// 7 to each of "a b c", "b c d" and "c d e".
						if(procSplit.length>=3){
							trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
						}
						if(procSplit.length>=4){
							trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
						}
						if(procSplit.length>=5){
							trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);	
						}
						for(String ngr : trigrams){
							load3grams(ngr,frequency);
						}
						// Four-grams at offsets 0 and 1 follow the same rule; the example line
						// adds 7 to both "a b c d" and "b c d e".
						ArrayList<String> fourgrams = new ArrayList<String>();
						if(procSplit.length>=4){
							fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
						}
						if(procSplit.length>=5){
							fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);	
						}
						for(String ngr : fourgrams){
							load4grams(ngr,frequency);
						}
						// The whole processed line is stored as the five-gram key even when it has
						// fewer than five tokens.
						load5grams(procNgram,frequency);


					}
					else{
						// Lines without an underscore, or containing "_END_", are only lowercased,
						// so their tokens are not cut; the slicing below matches the tagged
						// branch.
						String fivegram = lineSplit[0];
						String procNgram = fivegram.toLowerCase();
						Integer frequency = Integer.parseInt(lineSplit[3]);
						String[] procSplit = procNgram.split(" ");
						ArrayList<String> trigrams = new ArrayList<String>();
						if(procSplit.length>=3){
							trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
						}
						if(procSplit.length>=4){
							trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
						}
						if(procSplit.length>=5){
							trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);	
						}
						for(String ngr : trigrams){
							load3grams(ngr,frequency);
						}
						ArrayList<String> fourgrams = new ArrayList<String>();
						if(procSplit.length>=4){
							fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
						}
						if(procSplit.length>=5){
							fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);	
						}
						for(String ngr : fourgrams){
							load4grams(ngr,frequency);
						}
						load5grams(procNgram,frequency);
					}
				}
				buffered.close();
		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds frequency to the stored total for ngr, creating the bucket and the entry on first use.
	 * Example: counts 4 and then 6 for "de la casa" leave 10 under bucket "de". ngr needs at least
	 * two characters for the bucket key.
	 */
	private void load3grams(String ngr, Integer frequency) {
		String firstKey = ngr.substring(0, 2);
		HashMap<String,Integer> hash3 = google3grams.get(firstKey);
		if(hash3==null){
			hash3 = new HashMap<String,Integer>();
		}
		Integer value = hash3.get(ngr);
		if(value==null){
			value = 0;
		}
		value+=frequency;
		hash3.put(ngr,value);
		// Putting the bucket back is needed when it was just created; for an existing bucket it
		// replaces the entry with the same map.
		google3grams.put(firstKey, hash3);
	}

	/**
	 * Same accumulation as load3grams, into google4grams, with the same two-character bucket key.
	 */
	private void load4grams(String ngr, Integer frequency) {
		String firstKey = ngr.substring(0, 2);
		HashMap<String,Integer> hash4 = google4grams.get(firstKey);
		if(hash4==null){
			hash4 = new HashMap<String,Integer>();
		}
		Integer value = hash4.get(ngr);
		if(value==null){
			value = 0;
		}
		value+=frequency;
		hash4.put(ngr,value);
		google4grams.put(firstKey, hash4);
	}

	/**
	 * Same accumulation into google5grams; the key is the whole processed line, whatever its token
	 * count.
	 */
	private void load5grams(String ngr, Integer frequency) {
		String firstKey = ngr.substring(0, 2);
		HashMap<String,Integer> hash5 = google5grams.get(firstKey);
		if(hash5==null){
			hash5 = new HashMap<String,Integer>();
		}
		Integer value = hash5.get(ngr);
		if(value==null){
			value = 0;
		}
		value+=frequency;
		hash5.put(ngr,value);
		google5grams.put(firstKey, hash5);
	}


	/**
	 * Rereads one gzip n-gram file, named by appending a fixed prefix, the file argument and ".gz"
	 * to fileNgrams, and sums the counts of lines whose sub-n-grams of size n equal ngram. Only
	 * lines with an underscore and without "_END_" are examined, each cut and lowercased as in
	 * loadNgrams. n of 3 or 4 compares each offset; any other n compares the whole five-gram. Any
	 * exception, including a missing file, returns the total reached so far.
	 */
	private int getFrequencyOfNgram(String ngram, int n, String file) {
		Integer out = 0;
		try {
			InputStream fileStream = new FileInputStream(fileNgrams+"googlebooks-spa-all-5gram-20120701-"+file+".gz");
			InputStream gzipStream = new GZIPInputStream(fileStream);
			Reader decoder = new InputStreamReader(gzipStream, "UTF8");
			BufferedReader buffered = new BufferedReader(decoder);
			while(buffered.ready()){
				String line = buffered.readLine();
				String[] lineSplit = line.split("\t");
				if(line.contains("_") && !line.contains("_END_")){
					String fivegram = lineSplit[0];
					String procNgram = "";
					String[] fs = fivegram.split(" ");
					// The loop reads exactly five tokens, so a shorter line throws and the method
					// returns the partial sum at the catch.
					for(int i = 0; i < 5; i++){
						if(fs[i].contains("_") && !fs[i].isEmpty()){
							String[] split = fs[i].split("_");
							fs[i] = split[0];
						}
						fs[i] = fs[i].toLowerCase();
						procNgram += fs[i]+" ";
					}
					procNgram = procNgram.substring(0, procNgram.length()-1);
					if(n==3){
						String[] procSplit = procNgram.split(" ");
						ArrayList<String> trigrams = new ArrayList<String>();
						// A line contributes once per matching offset, so a three-gram occurring
						// twice in one five-gram, as "a b a" does in "a b a b a", adds that line's
						// count twice.
						trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
						trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
						trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
						for(String ngr : trigrams){
							if(ngr.equals(ngram)){
								Integer frequency = Integer.parseInt(lineSplit[3]);
								out+=frequency;
							}
						}
					}
					else if(n==4){
						String[] procSplit = procNgram.split(" ");
						ArrayList<String> fourgrams = new ArrayList<String>();
						fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
						fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
						for(String ngr : fourgrams){
							if(ngr.equals(ngram)){
								Integer frequency = Integer.parseInt(lineSplit[3]);
								out+=frequency;
							}
						}
					}
					else{
						if(procNgram.equals(ngram)){
							Integer frequency = Integer.parseInt(lineSplit[3]);
							out+=frequency;
						}
					}
				}
			}
			buffered.close();
		} catch (Exception e) {
			return out;
		}
		return out;
	}

	/**
	 * Returns the stored count of the only n-gram of size n that holds the first word of a
	 * five-word window: the three-gram at offset 0 for n=3, the four-gram at offset 0 for n=4, and
	 * the whole window for any other n. Missing buckets or entries count as 0. Example: for "la
	 * casa es muy grande" and n=4 it looks up "la casa es muy" in bucket "la".
	 */
	private int getFrequencyOfNgram1stWord(String ngram, int n) {
		Integer out = 0;
		if(n==3){

			String[] procSplit = ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();
			trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
			for(String ngr : trigrams){
				// The bucket key is the first two characters of the n-gram, matching how
				// load3grams stored it.
				HashMap<String,Integer> hash3rd = google3grams.get(ngr.substring(0, 2));
				if(hash3rd!=null){

					Integer freq3rd = hash3rd.get(ngr);
					if(freq3rd!=null){
						out+=freq3rd;
					}
				}
			}

		}
		else if(n==4){
			String[] procSplit = ngram.split(" ");
			ArrayList<String> fourgrams = new ArrayList<String>();
			fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			for(String ngr : fourgrams){
				HashMap<String,Integer> hash4th = google4grams.get(ngr.substring(0, 2));
				if(hash4th!=null){

					Integer freq4th = hash4th.get(ngr);
					if(freq4th!=null){
						out+=freq4th;
					}
				}
			}
		}
		else{
			// Any n other than 3 or 4 looks up the whole window in google5grams, so callers pass 5
			// for the five-gram term.
			HashMap<String,Integer> hash5th = google5grams.get(ngram.substring(0, 2));
			if(hash5th!=null){

				Integer freq5th = hash5th.get(ngram);
				if(freq5th!=null){
					out+=freq5th;
				}
			}
		}
		return out;
	}

	/**
	 * The third word lies in all three three-grams and both four-grams of a window, so n=3 sums
	 * the counts at offsets 0, 1 and 2, and n=4 sums those at offsets 0 and 1; any other n looks
	 * up the whole window. For n=3 or 4 the window needs at least five tokens. Example: three-gram
	 * counts 5, 0 and 2 give 7.
	 */
	private int getFrequencyOfNgram3rdWord(String ngram, int n) {
		Integer out = 0;
		if(n==3){

			String[] procSplit = ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();
			trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
			trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
			for(String ngr : trigrams){
				HashMap<String,Integer> hash3rd = google3grams.get(ngr.substring(0, 2));
				if(hash3rd!=null){

					Integer freq3rd = hash3rd.get(ngr);
					if(freq3rd!=null){
						out+=freq3rd;
					}
				}
			}

		}
		else if(n==4){
			String[] procSplit = ngram.split(" ");
			ArrayList<String> fourgrams = new ArrayList<String>();
			fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
			for(String ngr : fourgrams){
				HashMap<String,Integer> hash4th = google4grams.get(ngr.substring(0, 2));
				if(hash4th!=null){

					Integer freq4th = hash4th.get(ngr);
					if(freq4th!=null){
						out+=freq4th;
					}
				}
			}
		}
		else{
			HashMap<String,Integer> hash5th = google5grams.get(ngram.substring(0, 2));
			if(hash5th!=null){

				Integer freq5th = hash5th.get(ngram);
				if(freq5th!=null){
					out+=freq5th;
				}
			}
		}
		return out;
	}

	/**
	 * The second word lies in the three-grams at offsets 0 and 1 and in both four-grams, so those
	 * counts are summed; any other n uses the whole window. Example: three-gram counts 3 and 4
	 * give 7 for n=3, while a missing entry adds 0.
	 */
	private int getFrequencyOfNgram2ndWord(String ngram, int n) {
		Integer out = 0;
		if(n==3){

			String[] procSplit = ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();
			trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
			trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			for(String ngr : trigrams){
				HashMap<String,Integer> hash3rd = google3grams.get(ngr.substring(0, 2));
				if(hash3rd!=null){

					Integer freq3rd = hash3rd.get(ngr);
					if(freq3rd!=null){
						out+=freq3rd;
					}
				}
			}

		}
		else if(n==4){
			String[] procSplit = ngram.split(" ");
			ArrayList<String> fourgrams = new ArrayList<String>();
			fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
			for(String ngr : fourgrams){
				HashMap<String,Integer> hash4th = google4grams.get(ngr.substring(0, 2));
				if(hash4th!=null){

					Integer freq4th = hash4th.get(ngr);
					if(freq4th!=null){
						out+=freq4th;
					}
				}
			}
		}
		else{
			HashMap<String,Integer> hash5th = google5grams.get(ngram.substring(0, 2));
			if(hash5th!=null){

				Integer freq5th = hash5th.get(ngram);
				if(freq5th!=null){
					out+=freq5th;
				}
			}
		}
		return out;
	}

	/**
	 * Mirror of getFrequencyOfNgram2ndWord from the other end: the fourth word lies in the
	 * three-grams at offsets 1 and 2 and in both four-grams, while other n values fall back to the
	 * whole window.
	 */
	private int getFrequencyOfNgram4thWord(String ngram, int n) {
		Integer out = 0;
		if(n==3) { 
			String[] procSplit = ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();

			//2 inner 3-grams hold the 4th word, so check freq in N-1 corpus of the 2
			trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);

			//get the 3-grams and add freq, don't use google4grams under this
			for(Iterator<String> it3=trigrams.iterator(); it3.hasNext(); ) {
				String ngr = it3.next();
				HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0, 2));
				if(hash3rd != null) {
					Integer freq3rd = hash3rd.get(ngr);
					if(freq3rd != null) {
						out = out + freq3rd;
					}							
				}	
			}								
		} else if(n==4) {
			String[] procSplit = ngram.split(" ");
			ArrayList<String> fourgrams = new ArrayList<String>();

			//5-gram has 2 inner 4-grams, so check freq in N-1 corpus of the 2
			fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);

			//get the 4-grams and add freq
			for(Iterator<String> it4=fourgrams.iterator(); it4.hasNext(); ) {
				String ngr = it4.next();
				HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0, 2));
				if(hash4th != null) {
					Integer freq4th = hash4th.get(ngr);
					if(freq4th != null) {
						out = out + freq4th;
					}							
				}	
			}								

		} else {
			HashMap<String, Integer> hash5th = google5grams.get(ngram.substring(0, 2));
			if(hash5th != null) {
				Integer freq5th = hash5th.get(ngram);
				if(freq5th != null) {
					out = out + freq5th;
				}							
			}			
		}
		return out;
	}

	/**
	 * Mirror of getFrequencyOfNgram1stWord: the fifth word is only in the last three-gram and the
	 * last four-gram, so n=3 and n=4 are each a single lookup, and other n values use the whole
	 * window.
	 */
	private int getFrequencyOfNgram5thWord(String ngram, int n) {
		Integer out = 0;
		if(n==3) { 
			String[] procSplit = ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();

			//only 1 inner 3-gram holds the 5th word, so check freq in N-1 corpus of the 1
			trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);

			//get the 3-grams and add freq, don't use google4grams under this
			for(Iterator<String> it3=trigrams.iterator(); it3.hasNext(); ) {
				String ngr = it3.next();
				HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0, 2));
				if(hash3rd != null) {
					Integer freq3rd = hash3rd.get(ngr);
					if(freq3rd != null) {
						out = out + freq3rd;
					}							
				}	
			}								
		} else if(n==4) {

			String[] procSplit = ngram.split(" ");
			ArrayList<String> fourgrams = new ArrayList<String>();

			//only 1 inner 4-gram holds the 5th word, so check freq in N-1 corpus of the 1
			fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);

			//get the 4-gram and add freq
			for(Iterator<String> it4=fourgrams.iterator(); it4.hasNext(); ) {
				String ngr = it4.next();
				HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0, 2));
				if(hash4th != null) {
					Integer freq4th = hash4th.get(ngr);
					if(freq4th != null) {
						out = out + freq4th;
					}							
				}	
			}			

		} else {
			//get the freq of the whole n-gram
			HashMap<String, Integer> hash5th = google5grams.get(ngram.substring(0, 2));
			if(hash5th != null) {
				Integer freq5th = hash5th.get(ngram);
				if(freq5th != null) {
					out = out + freq5th;
				}							
			}			
		}
		return out;
	}

	/**
	 * Copies the confusion set of the fifth token into a new list. It returns an empty list when
	 * the n-gram has fewer than five tokens or the word has no entry. Because of the copy, callers
	 * cannot change the list stored in confSets.
	 */
	private ArrayList<String> FifthWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 4) {
			ArrayList<String> confSet = getConfSet(split[4]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	/**
	 * Same as FifthWord for the token at index 3, returning an empty list when there are fewer
	 * than four tokens.
	 */
	private ArrayList<String> FourthWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 3) {
			ArrayList<String> confSet = getConfSet(split[3]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	/**
	 * Same as FifthWord for the token at index 2, the middle word of a full window.
	 */
	private ArrayList<String> ThirdWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 2) {
			ArrayList<String> confSet = getConfSet(split[2]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	/**
	 * Same as FifthWord for the token at index 1.
	 */
	private ArrayList<String> SecondWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 1) {
			ArrayList<String> confSet = getConfSet(split[1]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	/**
	 * Same as FifthWord for the first token of the n-gram.
	 */
	private ArrayList<String> FirstWord(String ngram) {
		ArrayList<String> list = new ArrayList<String>();
		String[] split = ngram.split(" ");
		if(split.length > 0) {
			ArrayList<String> confSet = getConfSet(split[0]);
			if(confSet!=null) {
				for(Iterator<String> it=confSet.iterator(); it.hasNext(); ) {
					list.add(it.next());
				}
			}
		}
		return list;
	}

	/**
	 * Looks the word up under its length-plus-first-character bucket. If the bucket is missing,
	 * calling get on the null bucket throws inside the try and an empty list is returned; an empty
	 * word throws on substring with the same result. If the bucket exists but the word is absent,
	 * null is returned, which FirstWord through FifthWord check for.
	 */
	private ArrayList<String> getConfSet(String word) {
		ArrayList<String> confSet;
		try {
			//confusion sets are grouped by word length followed by the first letter
			confSet = confSets.get(word.length()+word.substring(0, 1)).get(word);
		} catch(Exception e) {
			//no group for this word then return an empty list
			confSet = new ArrayList<String>();
		}
		return confSet;
	}

    // Runs every corrector variant over a test file and prints suggestion and error-detection scores.
    // The test file repeats blocks of three lines: the sentence, its solutions as "[index:word,...]", and a skipped line.
    public static void main (String[] args){
		
    	// args[2] is left out of construction and opened below as the test file, so at least seven
    	// arguments are needed and the constructor sees them in the order 0, 1, 3, 4, 5, 6.
    	CorrectorWithEval c = new CorrectorWithEval(args[0] /* ngrams*/, 
								    			args[1] /*confusion sets*/,  
								    			args[3] /*language model*/,
								    			args[4] /*vocabulary*/, 
								    			args[5] /*words file*/, 
								    			args[6] /* dependency parser model */
                                                );

    	// Each corrector has two sets of four counters. The first set scores suggestions at the
    	// gold positions; the set with the errors prefix scores, for every token position, whether
    	// it was flagged at all.
    	int tp345 = 0;
    	int fp345 = 0;
    	int tn345 = 0;
    	int fn345 = 0; 

    	int errorsTP345 = 0;
    	int errorsFP345 = 0;
    	int errorsTN345 = 0;
    	int errorsFN345 = 0; 

    	// The Baselineo3 counters belong to runCorrectorBaseline3grams; the o4, o5, 34 and 45
    	// suffixes follow the same pattern for the 4-gram, 5-gram, 4-and-3 and 4-and-5 variants,
    	// and the 345 counters belong to runCorrectorBaseline.
    	int tpBaselineo3 = 0;
    	int fpBaselineo3 = 0;
    	int tnBaselineo3 = 0;
    	int fnBaselineo3 = 0; 

        int errorsTPBaselineo3 = 0;
        int errorsFPBaselineo3 = 0;
        int errorsTNBaselineo3 = 0;
        int errorsFNBaselineo3 = 0; 

        int tpBaseline34 = 0;
        int fpBaseline34 = 0;
        int tnBaseline34 = 0;
        int fnBaseline34 = 0; 

        int errorsTPBaseline34 = 0;
        int errorsFPBaseline34 = 0;
        int errorsTNBaseline34 = 0;
        int errorsFNBaseline34 = 0; 
        
    	int tpBaseline45 = 0;
    	int fpBaseline45 = 0;
    	int tnBaseline45 = 0;
    	int fnBaseline45 = 0; 

        int errorsTPBaseline45 = 0;
        int errorsFPBaseline45 = 0;
        int errorsTNBaseline45 = 0;
        int errorsFNBaseline45 = 0; 
        
    	int tpBaselineo4 = 0;
    	int fpBaselineo4 = 0;
    	int tnBaselineo4 = 0;
    	int fnBaselineo4 = 0; 
    	
    	int errorsTPBaselineo4 = 0;
    	int errorsFPBaselineo4 = 0;
    	int errorsTNBaselineo4 = 0;
    	int errorsFNBaselineo4 = 0;  
    	
    	int tpBaselineo5 = 0;
    	int fpBaselineo5 = 0;
    	int tnBaselineo5 = 0;
    	int fnBaselineo5 = 0; 
    	
    	int errorsTPBaselineo5 = 0;
    	int errorsFPBaselineo5 = 0;
    	int errorsTNBaselineo5 = 0;
    	int errorsFNBaselineo5 = 0; 
    	
    	// The LM, DP and unsuffixed counters belong to runCorrectorLM, runCorrectorDP and
    	// runCorrector respectively.
    	int tpLM = 0;
    	int fpLM = 0;
    	int tnLM = 0;
    	int fnLM = 0;     	    	
    	
    	int errorsTPLM = 0;
    	int errorsFPLM = 0;
    	int errorsTNLM = 0;
    	int errorsFNLM = 0;     	
    	
    	int tpDP = 0;
    	int fpDP = 0;
    	int tnDP = 0;
    	int fnDP = 0;
    	
    	int errorsTPDP = 0;
    	int errorsFPDP = 0;
    	int errorsTNDP = 0;
    	int errorsFNDP = 0;    	
    	
    	int tp = 0;
    	int fp = 0;
    	int tn = 0;
    	int fn = 0;
    	
    	int errorsTP = 0;
    	int errorsFP = 0;
    	int errorsTN = 0;
    	int errorsFN = 0;    	
    	
    	// Counts sentence lines read, which can exceed the number of sentences that were actually
    	// scored.
    	int total = 0;

    	try {    	
    		
    		BufferedReader br = new BufferedReader (new FileReader(args[2] /* input testfile*/));
    		
    		// cont keeps the position inside the current record across loop passes; the sentence
    		// read on pass 0 stays in line until pass 1 has scored it with every corrector.
    		int cont = 0;
    		String line = "";
    		
    		// ready() is the end test, so a file that stops right after a sentence line counts
    		// that sentence in total without scoring it.
    		while(br.ready()) {
    			if (cont == 0){
    				line = br.readLine();
    				total++;
    				cont++;
    			}
    			else if (cont == 1){
    				String solutions = br.readLine();
    				HashMap<Integer,String> sols = new HashMap<Integer,String>();
    				// Brackets are removed and the rest is split on commas: "[2:casa,5:con]" gives
    				// {2=casa, 5=con}. An empty "[]" becomes the empty string and gives no
    				// entries, because splitting it would yield one empty piece with no colon, and
    				// reading its second part would throw.
    				solutions = solutions.replaceAll("\\[","");
    				solutions = solutions.replaceAll("\\]","");
    				String[] splitSol = solutions.isEmpty() ? new String[0] : solutions.split(",");
    				for (int i = 0; i < splitSol.length; i++){
    					String w = splitSol[i];
    					String index = w.split(":")[0];
    					String word = w.split(":")[1];
    					// A repeated index keeps only its last word, since the map holds one gold
    					// word per position.
    					sols.put(Integer.parseInt(index), word); 
    				}
    				
    				System.out.println("***************************************");
    				System.out.println(line);
    				// The line is passed in its original case; each corrector lowercases it
    				// itself, while the gold words are compared as written.
    				HashMap<Integer, ArrayList<String>> output1 = c.runCorrectorBaseline(line);
    				
    				// Suggestion scoring per gold position: a suggestion list containing the gold
    				// word counts as tp, a list without it as fp, and no list as fn. Positions a
    				// corrector flags that are not in the gold map add nothing to these three
    				// counts.
    				Iterator<Integer> it = sols.keySet().iterator();
    				while (it.hasNext()){
    					Integer wi= it.next();
    					String sugg = sols.get(wi);
    					if (output1.get(wi) != null){
	    					if (output1.get(wi).contains(sugg)){
	    						tp345++;
	    					}else {
	    						fp345++;
	    					}
    					}
    					else{
    						fn345++;
    					}
    				}
    				
    				// Token positions use the same single-space split as the correctors, so gold
    				// indexes must count tokens that way. Each position falls into exactly one of
    				// the four detection cases, and the suggestion tn counter rises together with
    				// the detection tn counter.
    				String[] tokens = line.split(" ");

    				for (int i = 0; i < tokens.length; i++){
    					if (!sols.containsKey(i) && !output1.containsKey(i)){
    						tn345++;
							errorsTN345++;
		    			}
						else if (!sols.containsKey(i) && output1.containsKey(i)){
						    errorsFP345++;
						}
						else if (sols.containsKey(i) && output1.containsKey(i)){
						    errorsTP345++;
						}
		    			else if (sols.containsKey(i) && !output1.containsKey(i)){
		    				errorsFN345++;
		    			} 
					}   		   
					// Each remaining corrector is scored with the same two blocks, each block
					// writing only to that corrector's own counters.
					HashMap<Integer, ArrayList<String>> output5 = c.runCorrectorBaseline3grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output5.get(wi) != null){
		    				if (output5.get(wi).contains(sugg)){
		        				tpBaselineo3++;
		        			}else {
		        				fpBaselineo3++;
		        			}
	    				}
	    				else{
	    					fnBaselineo3++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output5.containsKey(i)){
	        				tnBaselineo3++;
	    					errorsTNBaselineo3++;
	    		    			}
	    					else if (!sols.containsKey(i) && output5.containsKey(i)){
	    					    errorsFPBaselineo3++;
	    					}
	    					else if (sols.containsKey(i) && output5.containsKey(i)){
	    					    errorsTPBaselineo3++;
	    					}
	    			    else if (sols.containsKey(i) && !output5.containsKey(i)){
	    			    	errorsFNBaselineo3++;
	    			    } 
					}   
	    			
					// runCorrectorBaseline4and3grams feeds the 34 counters, using the same
					// suggestion and detection rules as above.
					HashMap<Integer, ArrayList<String>> output6 = c.runCorrectorBaseline4and3grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output6.get(wi) != null){
		    				if (output6.get(wi).contains(sugg)){
		        				tpBaseline34++;
		        			}else {
		        				fpBaseline34++;
		        			}
	    				}
	    				else{
	    					fnBaseline34++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output6.containsKey(i)){
	        				tnBaseline34++;
	    					errorsTNBaseline34++;
	    		    			}
	    					else if (!sols.containsKey(i) && output6.containsKey(i)){
	    					    errorsFPBaseline34++;
	    					}
	    					else if (sols.containsKey(i) && output6.containsKey(i)){
	    					    errorsTPBaseline34++;
	    					}
	    			    else if (sols.containsKey(i) && !output6.containsKey(i)){
	    			    	errorsFNBaseline34++;
	    			    } 
					}  
	    			
					// runCorrectorBaseline4and5grams feeds the 45 counters.
					HashMap<Integer, ArrayList<String>> output9 = c.runCorrectorBaseline4and5grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output9.get(wi) != null){
		    				if (output9.get(wi).contains(sugg)){
		        				tpBaseline45++;
		        			}else {
		        				fpBaseline45++;
		        			}
	    				}
	    				else{
	    					fnBaseline45++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output9.containsKey(i)){
	        				tnBaseline45++;
	    					errorsTNBaseline45++;
	    		    			}
	    					else if (!sols.containsKey(i) && output9.containsKey(i)){
	    					    errorsFPBaseline45++;
	    					}
	    					else if (sols.containsKey(i) && output9.containsKey(i)){
	    					    errorsTPBaseline45++;
	    					}
	    			    else if (sols.containsKey(i) && !output9.containsKey(i)){
	    			    	errorsFNBaseline45++;
	    			    } 
					}  
					
					// runCorrectorBaseline4grams feeds the o4 counters.
					HashMap<Integer, ArrayList<String>> output7 = c.runCorrectorBaseline4grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output7.get(wi) != null){
		    				if (output7.get(wi).contains(sugg)){
		        				tpBaselineo4++;
		        			}else {
		        				fpBaselineo4++;
		        			}
	    				}
	    				else{
	    					fnBaselineo4++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output7.containsKey(i)){
	        				tnBaselineo4++;
	    					errorsTNBaselineo4++;
	    		    			}
	    					else if (!sols.containsKey(i) && output7.containsKey(i)){
	    					    errorsFPBaselineo4++;
	    					}
	    					else if (sols.containsKey(i) && output7.containsKey(i)){
	    					    errorsTPBaselineo4++;
	    					}
	    			    else if (sols.containsKey(i) && !output7.containsKey(i)){
	    			    	errorsFNBaselineo4++;
	    			    } 
					}  
	    			
					// runCorrectorBaseline5grams feeds the o5 counters.
					HashMap<Integer, ArrayList<String>> output8 = c.runCorrectorBaseline5grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output8.get(wi) != null){
		    				if (output8.get(wi).contains(sugg)){
		        				tpBaselineo5++;
		        			}else {
		        				fpBaselineo5++;
		        			}
	    				}
	    				else{
	    					fnBaselineo5++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output8.containsKey(i)){
	        				tnBaselineo5++;
	    					errorsTNBaselineo5++;
	    		    			}
	    					else if (!sols.containsKey(i) && output8.containsKey(i)){
	    					    errorsFPBaselineo5++;
	    					}
	    					else if (sols.containsKey(i) && output8.containsKey(i)){
	    					    errorsTPBaselineo5++;
	    					}
	    			    else if (sols.containsKey(i) && !output8.containsKey(i)){
	    			    	errorsFNBaselineo5++;
	    			    } 
					}  
					
					// runCorrectorLM feeds the LM counters; unlike the baselines it scores a full
					// candidate sentence with the language model for each candidate that passes
					// the count test.
					HashMap<Integer, ArrayList<String>> output2 = c.runCorrectorLM(line);
					
					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output2.get(wi) != null){
    					if (output2.get(wi).contains(sugg)){
        					tpLM++;
        				}else {
        					fpLM++;
        				}
	    				}
	    				else{
	    					fnLM++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output2.containsKey(i)){
	        				tnLM++;
	    					errorsTNLM++;
	    		    			}
	    					else if (!sols.containsKey(i) && output2.containsKey(i)){
	    					    errorsFPLM++;
	    					}
	    					else if (sols.containsKey(i) && output2.containsKey(i)){
	    					    errorsTPLM++;
	    					}
	    			    else if (sols.containsKey(i) && !output2.containsKey(i)){
	    			    	errorsFNLM++;
	    			    } 
					}   	    			
					
	    			// runCorrectorDP feeds the DP counters and runs the parser once for each
	    			// candidate that passes the count test.
	    			HashMap<Integer, ArrayList<String>> output4 = c.runCorrectorDP(line);
				    		
	    			it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output4.get(wi) != null){	    				
		    				if (output4.get(wi).contains(sugg)){
		        				tpDP++;
		        			}else {
		        				fpDP++;
		        			}
	    				}
	    				else{
	    					fnDP++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output4.containsKey(i)){
	        				tnDP++;
	    					errorsTNDP++;
	    		    			}
	    					else if (!sols.containsKey(i) && output4.containsKey(i)){
	    					    errorsFPDP++;
	    					}
	    					else if (sols.containsKey(i) && output4.containsKey(i)){
	    					    errorsTPDP++;
	    					}
	    			    else if (sols.containsKey(i) && !output4.containsKey(i)){
	    			    	errorsFNDP++;
	    			    } 
					}   

	    			// runCorrector applies both the stop-word language-model filter and the parser
	    			// check, and feeds the unsuffixed counters.
	    			HashMap<Integer, ArrayList<String>> output3 = c.runCorrector(line);
				    		
	    			it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output3.get(wi) != null){	    				
		    				if (output3.get(wi).contains(sugg)){
		        				tp++;
		        			}else {
		        				fp++;
		        			}
	    				}
	    				else{
	    					fn++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output3.containsKey(i)){
	        				tn++;
	    					errorsTN++;
	    		    			}
	    					else if (!sols.containsKey(i) && output3.containsKey(i)){
	    					    errorsFP++;
	    					}
	    					else if (sols.containsKey(i) && output3.containsKey(i)){
	    					    errorsTP++;
	    					}
	    			    else if (sols.containsKey(i) && !output3.containsKey(i)){
	    			    	errorsFN++;
	    			    } 
					}   
	    			// Advancing cont only after all nine correctors have run makes the next pass
	    			// read the third line of the record.
	    			cont++;
    			}
    			else if (cont == 2){    				
    				// The third line of each record is read and ignored, then the cycle restarts
    				// with a sentence line.
    				br.readLine();
    				cont = 0;
    			}
    		}
    		br.close();
  
    	}
    		  catch (Exception e){
    			// Any exception ends reading for every remaining record, for instance a corrector
    			// returning null for a blank sentence line. Counters already updated for the
    			// interrupted record stay, and the totals below cover only the work done so far.
    			e.printStackTrace();
    		}
    		

    	
		// Prints the suggestion and detection counts for each corrector with F1 = 2tp/(2tp+fp+fn)
		// as a percentage; tn does not enter F1. Example: tp=6, fp=2, fn=2 gives 12/16 = 0.75,
		// printed as 75.0. When all three counts are 0, the double division gives NaN.
		System.out.println("Number of sentences:"+total);
		
		//Baseline
		System.out.println("---------------------------");
		System.out.println("Suggestion.tp345:"+tp345);
		System.out.println("Suggestion.fp345:"+fp345);
		System.out.println("Suggesion.tn345:"+tn345);
		System.out.println("Suggestion.fn345:"+fn345);
		double F1345 = (2*(double)tp345/(2*(double)tp345 + (double)fp345 + (double)fn345))*100;
		System.out.println("Suggestion.F1Baseline:"+F1345);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpb345:"+errorsTP345);
		System.out.println("ErrorDetection.fp345:"+errorsFP345);
		System.out.println("ErrorDetection.tn345:"+errorsTN345);
		System.out.println("ErrorDetection.fn345:"+ errorsFN345);

		// Detection F1 uses the same formula on the position-level counts, where a flagged gold
		// position counts as tp whether or not the right word was suggested.
		double errorsF1345 = (2*(double)errorsTP345/(2*(double)errorsTP345 + (double)errorsFP345 + (double)errorsFN345))*100;
		System.out.println("ErrorDetection.F1Baseline:"+errorsF1345);

		System.out.println("------------------------------------------------------------------------------------------");

		//Baseline - 3grams
		System.out.println("Suggestion.tpbaseline3:"+tpBaselineo3);
		System.out.println("Suggestion.fpbaseline3:"+fpBaselineo3);
		System.out.println("Suggesion.tnbaseline3:"+tnBaselineo3);
		System.out.println("Suggestion.fnbaseline3:"+fnBaselineo3);
		double F1B3 = (2*(double)tpBaselineo3/(2*(double)tpBaselineo3 + (double)fpBaselineo3 + (double)fnBaselineo3))*100;
		System.out.println("Suggestion.F1Baseline3:"+F1B3);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline3:"+errorsTPBaselineo3);
		System.out.println("ErrorDetection.fpbaseline3:"+errorsFPBaselineo3);
		System.out.println("ErrorDetection.tnbaseline3:"+errorsTNBaselineo3);
		System.out.println("ErrorDetection.fnbaseline3:"+ errorsFNBaselineo3);

		double errorsF1B3= (2*(double)errorsTPBaselineo3/(2*(double)errorsTPBaselineo3 + (double)errorsFPBaselineo3 + (double)errorsFNBaselineo3))*100;
		System.out.println("ErrorDetection.F1Baseline3:"+errorsF1B3);

		System.out.println("------------------------------------------------------------------------------------------");
		
		//Baseline - 4grams
		System.out.println("Suggestion.tpbaselineo4:"+tpBaselineo4);
		System.out.println("Suggestion.fpbaselineo4:"+fpBaselineo4);
		System.out.println("Suggesion.tnbaselineo4:"+tnBaselineo4);
		System.out.println("Suggestion.fnbaselineo4:"+fnBaselineo4);
		double F1Bo4 = (2*(double)tpBaselineo4/(2*(double)tpBaselineo4 + (double)fpBaselineo4 + (double)fnBaselineo4))*100;
		System.out.println("Suggestion.F1Baselineo4:"+F1Bo4);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaselineo4:"+errorsTPBaselineo4);
		System.out.println("ErrorDetection.fpbaselineo4:"+errorsFPBaselineo4);
		System.out.println("ErrorDetection.tnbaselineo4:"+errorsTNBaselineo4);
		System.out.println("ErrorDetection.fnbaselineo4:"+ errorsFNBaselineo4);

		double errorsF1Bo4= (2*(double)errorsTPBaselineo4/(2*(double)errorsTPBaselineo4 + (double)errorsFPBaselineo4 + (double)errorsFNBaselineo4))*100;
		System.out.println("ErrorDetection.F1Baselineo4:"+errorsF1Bo4);
		
		System.out.println("------------------------------------------------------------------------------------------");
		
		//Baseline - 5grams
		System.out.println("Suggestion.tpbaselineo5:"+tpBaselineo5);
		System.out.println("Suggestion.fpbaselineo5:"+fpBaselineo5);
		System.out.println("Suggesion.tnbaselineo5:"+tnBaselineo5);
		System.out.println("Suggestion.fnbaselineo5:"+fnBaselineo5);
		double F1Bo5 = (2*(double)tpBaselineo5/(2*(double)tpBaselineo5 + (double)fpBaselineo5 + (double)fnBaselineo5))*100;
		System.out.println("Suggestion.F1Baselineo5:"+F1Bo5);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaselineo5:"+errorsTPBaselineo5);
		System.out.println("ErrorDetection.fpbaselineo5:"+errorsFPBaselineo5);
		System.out.println("ErrorDetection.tnbaselineo5:"+errorsTNBaselineo5);
		System.out.println("ErrorDetection.fnbaselineo5:"+ errorsFNBaselineo5);

		double errorsF1Bo5= (2*(double)errorsTPBaselineo5/(2*(double)errorsTPBaselineo5 + (double)errorsFPBaselineo5 + (double)errorsFNBaselineo5))*100;
		System.out.println("ErrorDetection.F1Baselineo5:"+errorsF1Bo5);

		System.out.println("------------------------------------------------------------------------------------------");

		//Baseline 3-4
		System.out.println("Suggestion.tpbaseline3-4:"+tpBaseline34);
		System.out.println("Suggestion.fpbaseline3-4:"+fpBaseline34);
		System.out.println("Suggesion.tnbaseline3-4:"+tnBaseline34);
		System.out.println("Suggestion.fnbaseline3-4:"+fnBaseline34);
		double F1B4 = (2*(double)tpBaseline34/(2*(double)tpBaseline34 + (double)fpBaseline34 + (double)fnBaseline34))*100;
		System.out.println("Suggestion.F1Baseline3-4:"+F1B4);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline3-4:"+errorsTPBaseline34);
		System.out.println("ErrorDetection.fpbaseline3-4:"+errorsFPBaseline34);
		System.out.println("ErrorDetection.tnbaseline3-4:"+errorsTNBaseline34);
		System.out.println("ErrorDetection.fnbaseline3-4:"+ errorsFNBaseline34);

		double errorsF1B4= (2*(double)errorsTPBaseline34/(2*(double)errorsTPBaseline34 + (double)errorsFPBaseline34 + (double)errorsFNBaseline34))*100;
		System.out.println("ErrorDetection.F1Baseline3-4:"+errorsF1B4);

		System.out.println("------------------------------------------------------------------------------------------");

		
		//Baseline 4-5
		System.out.println("Suggestion.tpbaseline4-5:"+tpBaseline45);
		System.out.println("Suggestion.fpbaseline4-5:"+fpBaseline45);
		System.out.println("Suggesion.tnbaseline4-5:"+tnBaseline45);
		System.out.println("Suggestion.fnbaseline4-5:"+fnBaseline45);
		double F1B45 = (2*(double)tpBaseline45/(2*(double)tpBaseline45 + (double)fpBaseline45 + (double)fnBaseline45))*100;
		System.out.println("Suggestion.F1Baseline4-5:"+F1B45);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline4-5:"+errorsTPBaseline45);
		System.out.println("ErrorDetection.fpbaseline4-5:"+errorsFPBaseline45);
		System.out.println("ErrorDetection.tnbaseline4-5:"+errorsTNBaseline45);
		System.out.println("ErrorDetection.fnbaseline4-5:"+ errorsFNBaseline45);

		double errorsF1B45= (2*(double)errorsTPBaseline45/(2*(double)errorsTPBaseline45 + (double)errorsFPBaseline45 + (double)errorsFNBaseline45))*100;
		System.out.println("ErrorDetection.F1Baseline4-5:"+errorsF1B45);

		System.out.println("------------------------------------------------------------------------------------------");
		
		System.out.println("Suggestion.tpLM:"+tpLM);
		System.out.println("Suggestion.fpLM:"+fpLM);
		System.out.println("Suggestion.tnLM:"+tnLM);
		System.out.println("Suggestion.fnLM:"+fnLM);
		double F1LM = (2*(double)tpLM/(2*(double)tpLM + (double)fpLM + (double)fnLM))*100;
		System.out.println("Suggestion.F1LM:"+F1LM);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpLM:"+errorsTPLM);
		System.out.println("ErrorDetection.fpLM:"+errorsFPLM);
		System.out.println("ErrorDetection.tnLM:"+errorsTNLM);
		System.out.println("ErrorDetection.fnLM:"+ errorsFNLM);

		double errorsF1LM = (2*(double)errorsTPLM/(2*(double)errorsTPLM + (double)errorsFPLM + (double)errorsFNLM))*100;
		System.out.println("Suggestion.ErrorDetection.F1LM:"+errorsF1LM);

		System.out.println("------------------------------------------------------------------------------------------");

		System.out.println("Suggestion.tpDP:"+tpDP);
		System.out.println("Suggestion.fpDP:"+fpDP);
		System.out.println("Suggestion.tnDP:"+tnDP);
		System.out.println("Suggestion.fnDP:"+fnDP);
		// Prints the DP suggestion F1 as a fraction; the next line computes the same value times
		// 100.
		System.out.println("Suggestion.F1DP:"+ (2*(double)tpDP/((2*(double)tpDP) + fpDP + fnDP)));
		double F1DP = (2*(double)tpDP/(2*(double)tpDP + (double)fpDP + (double)fnDP))*100;
		System.out.println("Suggestion.F1DP:"+F1DP);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpDP:"+errorsTPDP);
		System.out.println("ErrorDetection.fpDP:"+errorsFPDP);
		System.out.println("ErrorDetection.tnDP:"+errorsTNDP);
		System.out.println("ErrorDetection.fnDP:"+ errorsFNDP);

		double errorsF1DP = (2*(double)errorsTPDP/(2*(double)errorsTPDP + (double)errorsFPDP + (double)errorsFNDP))*100;
		System.out.println("ErrorDetection.F1DP:"+errorsF1DP);

		System.out.println("------------------------------------------------------------------------------------------");
		
		System.out.println("Suggestion.tp:"+tp);
		System.out.println("Suggestion.fp:"+fp);
		System.out.println("Suggestion.tn:"+tn);
		System.out.println("Suggestion.fn:"+fn);
		double F1 = (2*(double)tp/(2*(double)tp + (double)fp + (double)fn))*100;
		System.out.println("Suggestion.F1:"+F1);
		System.out.println("*******");
		System.out.println("ErrorDetection.tp:"+errorsTP);
		System.out.println("ErrorDetection.fp:"+errorsFP);
		System.out.println("ErrorDetection.tn:"+errorsTN);
		System.out.println("ErrorDetection.fn:"+ errorsFN);

		double errorsF1= (2*(double)errorsTP/(2*(double)errorsTP + (double)errorsFP + (double)errorsFN))*100;
		System.out.println("ErrorDetection.F1:"+errorsF1);



		System.out.println("------------------------------------------------------------------------------------------");
		
    }

    /**
     * Looks, in the lowercased first line of text, for positions where a confusion-set word raises
     * the weighted count 10·f5 + 5·f4 + f3. A candidate is kept only if it passes the stop-word
     * language-model filter and grammarCheck. Returns a map from token position to distinct
     * suggested words: empty when the line has fewer than five tokens, null when text has no token
     * or an exception occurs.
     */
    public HashMap<Integer,ArrayList<String>> runCorrector(String text) {
    	try {
    		Scanner s = new Scanner(text);
    		HashMap<Integer,ArrayList<String>> sugg = new HashMap<>();
    		if (s.hasNext()) {
    			String current = s.nextLine();	
        		System.out.println("-------------------------LMDP--------------------------");

    			//make all lowercase
    			current = current.toLowerCase();

    			//get all five-grams
    			ArrayList<String> fiveGrams = new ArrayList<>();
    			String[] words = current.split(" ");	
    			// A line of N tokens gives N-4 windows starting at each index, so N=7 gives
    			// windows at 0, 1 and 2. The bound on j never stops early, because i+4 is always
    			// below N.
    			for (int i = 0; i < words.length - 4; i++) {
    				String fiveGram = "";
    				for (int j = i; (j < 5+i) && (j < words.length); j++) {
    					fiveGram+=words[j]+" ";
    				}
    				fiveGram = fiveGram.substring(0,fiveGram.length()-1);
    				fiveGrams.add(fiveGram);
    			}
    			Iterator<String> itfive = fiveGrams.iterator();
    			// counter is both the window index and the sentence index of the window's first
    			// token, so window slot k maps to sentence position counter+k.
    			int counter=0;
    			
    			// The original sentence is scored once; every candidate in every window is
    			// compared with this same score.
    			List<String> noisyList = Arrays.asList(current.trim().split("\\s+"));
                float noisyScore = lm.scoreSentence(noisyList);
    			
    			while(itfive.hasNext()) {
    				String ngram = itfive.next();
    				
    				//getting all candidates of all 5 words
    				ArrayList<String> firstWordConfList = FirstWord(ngram);
    				ArrayList<String> secondWordConfList = SecondWord(ngram);
    				ArrayList<String> thirdWordConfList = ThirdWord(ngram);
    				ArrayList<String> fourthWordConfList = FourthWord(ngram);
    				ArrayList<String> fifthWordConfList = FifthWord(ngram);
    				String[] spl = ngram.split(" ");
    				
    				// Positions 0 and 1 appear only in the first window, the last two only in the
    				// last window, and every window handles its middle slot, so for N of at least
    				// five each position is tried exactly once. For N=7: window 0 handles 0, 1, 2;
    				// window 1 handles 3; window 2 handles 4, 5, 6. With N=5 the single window is
    				// both first and last.
    				if (counter == 0) {
    					//on first ngram only
    					//weighted frequency of the 5-, 4- and 3-grams
    					int freq1 = getFrequencyOfNgram1stWord(ngram,5)*10 + getFrequencyOfNgram1stWord(ngram,4)*5 + getFrequencyOfNgram1stWord(ngram,3);
    					Iterator<String> it1 = firstWordConfList.iterator();
    					while (it1.hasNext()) {
    						String w = it1.next();
    						// Only the first word changes and the other four stay, so the
    						// candidate's total is directly comparable with freq1. Example:
    						// original f5=0, f4=2, f3=30 gives 40; a candidate with f5=1, f4=3,
    						// f3=10 gives 35 and is not kept despite its five-gram hit.
    						String next = w + " " + spl[1] + " " + spl[2] + " " + spl[3] + " " + spl[4];
    						int nextFreq = getFrequencyOfNgram1stWord(next,5)*10 + getFrequencyOfNgram1stWord(next,4)*5 + getFrequencyOfNgram1stWord(next,3);
    						// The comparison is strict: a candidate that ties the original,
    						// including both at 0, is never suggested.
    						if (nextFreq > freq1) {

    							// The full sentence is rebuilt with the candidate at position
    							// counter, because both the language model and grammarCheck work
    							// on whole sentences rather than windows.
    							String[] sentenceSplit = current.split(" ");
    							String candidate = "";
    							for (int i = 0; i < sentenceSplit.length; i++) {
    								if (i==counter) {
    									candidate+=w + " ";
    								} else {
    									candidate+=sentenceSplit[i]+" ";
    								}
    							}
    							candidate = candidate.substring(0,candidate.length()-1);
    							
    							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                                float candidateScore = lm.scoreSentence(candidateList);

                                boolean keep = true;
                                // A stop-word candidate must not lower the sentence score below
                                // the original's; an equal score keeps it. Other words skip this
                                // test entirely.
                                if (stopWords.contains(w)) {
                                    if (candidateScore < noisyScore) keep = false;
                                }
                                
                                if (keep) {
        							//grammar check!!
                                	if (grammarCheck(candidate,counter)) {
                        				// Lists are created on first use. The contains check
                        				// matters because a confusion set can hold the same word
                        				// twice when its blocks were merged; each position is
                        				// visited only once, so repeats come only from there.
                        				ArrayList<String> suggestionList = sugg.get(new Integer(counter));
               
                        				if (suggestionList==null) {
                        					suggestionList = new ArrayList<String>();
                        				}
                        				if (!suggestionList.contains(w)) {
                        					suggestionList.add(w);
                        				}
                        				sugg.put(new Integer(counter), suggestionList);
    								}                                             					
                                }
    						}
    					}
    					//same thing for second word
    					int freq2 = getFrequencyOfNgram2ndWord(ngram,5)*10 + getFrequencyOfNgram2ndWord(ngram,4)*5 + getFrequencyOfNgram2ndWord(ngram,3);
    					Iterator<String> it2 = secondWordConfList.iterator();
    					while (it2.hasNext()) {
    						String w = it2.next();
    						
    						// words[0] fills the first slot; in the first window it is the same
    						// token as spl[0].
    						String next = words[0] +" " + w + " " + spl[2] + " " + spl[3] + " " + spl[4];
    						int nextFreq = getFrequencyOfNgram2ndWord(next,5)*10 + getFrequencyOfNgram2ndWord(next,4)*5 + getFrequencyOfNgram2ndWord(next,3);
    						
    						if (nextFreq > freq2) {


    							String[] sentenceSplit = current.split(" ");
    							String candidate = "";
    							for (int i = 0; i < sentenceSplit.length; i++) {
    								// counter is 0 in this branch, so counter+1 is sentence
    								// position 1.
    								if (i==counter+1) {
    									candidate+=w +" " ;
    								} else {
    									candidate+=sentenceSplit[i]+" ";
    								}
    							}
    							candidate = candidate.substring(0,candidate.length()-1);
                                
    							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                                float candidateScore = lm.scoreSentence(candidateList);

                                boolean keep = true;
                                if (stopWords.contains(w)) {
                                    if (candidateScore < noisyScore) keep = false;
                                }
                                
                                if (keep) {
        							//grammar check!!
                                	if (grammarCheck(candidate,counter+1)) {
                        				ArrayList<String> suggestionList = sugg.get(new Integer(counter+1));
               
                        				if (suggestionList==null) {
                        					suggestionList = new ArrayList<String>();
                        				}
                        				if (!suggestionList.contains(w)) {
                        					suggestionList.add(w);
                        				}
                        				sugg.put(new Integer(counter+1), suggestionList);
    								}                                             					
                                }
    						}
    					}
    				}
    				
    				//find frequency values of ngrams
    				int freq3 = getFrequencyOfNgram3rdWord(ngram,5)*10 + getFrequencyOfNgram3rdWord(ngram,4)*5 + getFrequencyOfNgram3rdWord(ngram,3);
    				Iterator<String> it3 = thirdWordConfList.iterator();
    				while (it3.hasNext()) {
    					String w = it3.next();

						// Every window replaces its middle word, whose sentence position is
						// counter+2, and runs this test on all windows.
						String next = spl[0] +" " + spl[1] + " " + w + " " + spl[3] + " " + spl[4];
						int nextFreq = getFrequencyOfNgram3rdWord(next,5)*10 + getFrequencyOfNgram3rdWord(next,4)*5 + getFrequencyOfNgram3rdWord(next,3);

    					if (nextFreq > freq3) {
							String[] sentenceSplit = current.split(" ");
							String candidate = "";
							for (int i = 0; i < sentenceSplit.length; i++) {
								// The rebuilt sentence differs from the original only at
								// counter+2, so the language-model comparison isolates this one
								// substitution.
								if (i==counter+2) {
									candidate+=w+" ";
								} else {
									candidate+=sentenceSplit[i]+" ";
								}
							}
							candidate = candidate.substring(0,candidate.length()-1);

							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                            float candidateScore = lm.scoreSentence(candidateList);

                            boolean keep = true;
                            if (stopWords.contains(w)) {
                                if (candidateScore < noisyScore) keep = false;
                            }
                            
                            if (keep) {
    							//grammar check!!
                            	if (grammarCheck(candidate,counter+2)) {
                    				ArrayList<String> suggestionList = sugg.get(new Integer(counter+2));
           
                    				if (suggestionList==null) {
                    					suggestionList = new ArrayList<String>();
                    				}
                    				if (!suggestionList.contains(w)) {
                    					suggestionList.add(w);
                    				}
                    				sugg.put(new Integer(counter+2), suggestionList);
								}                                             					
                            }
						}
    				}
    				
    				// Only the last window reaches its slots 3 and 4, which are the last two
    				// sentence positions.
    				if (counter==fiveGrams.size()-1) {
        				//4th and 5th word, on last ngram only
        				//find frequency values of ngrams
        				int freq4 = getFrequencyOfNgram4thWord(ngram,5)*10 + getFrequencyOfNgram4thWord(ngram,4)*5 + getFrequencyOfNgram4thWord(ngram,3);
        				Iterator<String> it4 = fourthWordConfList.iterator();
        				while (it4.hasNext()) {
        					String w = it4.next();
    						// The fourth slot is replaced and the fifth kept, so the counts come
    						// from the three-grams at offsets 1 and 2, both four-grams and the
    						// whole window.
    						String next = spl[0] +" " + spl[1] + " " + spl[2]  + " " + w + " " + spl[4];
    						int nextFreq = getFrequencyOfNgram4thWord(next,5)*10 + getFrequencyOfNgram4thWord(next,4)*5 + getFrequencyOfNgram4thWord(next,3);

        					if (nextFreq > freq4) {
    							String[] sentenceSplit = current.split(" ");
    							String candidate = "";
    							for (int i = 0; i < sentenceSplit.length; i++) {
    								if (i==counter+3) {
    									candidate+=w+" ";
    								} else {
    									candidate+=sentenceSplit[i]+" ";
    								}
    							}
    							candidate = candidate.substring(0,candidate.length()-1);
    							
    							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                                float candidateScore = lm.scoreSentence(candidateList);

                                boolean keep = true;
                                if (stopWords.contains(w)) {
                                    if (candidateScore < noisyScore) keep = false;
                                }
                                
                                if (keep) {
        							//grammar check!!
                                	if (grammarCheck(candidate,counter+3)) {
                        				ArrayList<String> suggestionList = sugg.get(new Integer(counter+3));
               
                        				if (suggestionList==null) {
                        					suggestionList = new ArrayList<String>();
                        				}
                        				if (!suggestionList.contains(w)) {
                        					suggestionList.add(w);
                        				}
                        				sugg.put(new Integer(counter+3), suggestionList);
    								}                                             					
                                }
    						}
        				}
        				
        				int freq5 = getFrequencyOfNgram5thWord(ngram,5)*10 + getFrequencyOfNgram5thWord(ngram,4)*5 + getFrequencyOfNgram5thWord(ngram,3);
        				Iterator<String> it5 = fifthWordConfList.iterator();
        				while (it5.hasNext()) {
        					String w = it5.next();
    						// Only the fifth slot changes; its total uses the last three-gram, the
    						// last four-gram and the whole window.
    						String next = spl[0] +" " + spl[1] + " " + spl[2]  + " " + spl[3] + " " + w;
    						int nextFreq = getFrequencyOfNgram5thWord(next,5)*10 + getFrequencyOfNgram5thWord(next,4)*5 + getFrequencyOfNgram5thWord(next,3);
    						if (nextFreq > freq5) {
    							String[] sentenceSplit = current.split(" ");
    							String candidate = "";
    							for (int i = 0; i < sentenceSplit.length; i++) {
    								if (i==counter+4) {
    									candidate+=w + " ";
    								} else {
    									candidate+=sentenceSplit[i]+" ";
    								}
    							}
    							candidate = candidate.substring(0,candidate.length()-1);

    							List<String> candidateList = Arrays.asList(candidate.trim().split("\\s+"));
                                float candidateScore = lm.scoreSentence(candidateList);

                                boolean keep = true;
                                if (stopWords.contains(w)) {
                                    if (candidateScore < noisyScore) keep = false;
                                }
                                
                                if (keep) {
        							//grammar check!!
                                	if (grammarCheck(candidate,counter+4)) {
                        				ArrayList<String> suggestionList = sugg.get(new Integer(counter+4));
               
                        				if (suggestionList==null) {
                        					suggestionList = new ArrayList<String>();
                        				}
                        				if (!suggestionList.contains(w)) {
                        					suggestionList.add(w);
                        				}
                        				sugg.put(new Integer(counter+4), suggestionList);
    								}                                             					
                                }
    						}
    					}
    				} 
    				counter++;
    			}
    			// The map is printed before it is returned, so each call writes its suggestions to
    			// standard output.
    			System.out.println(sugg);
        		
    			return sugg;
    		} else {
    			s.close();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        
        
        // Reached when text has no token or when an exception was caught and printed.
        return null;
    }

	// Scores candidate words for each five-word window of the first input line and records,
	// per word position, the candidates that raise the weighted n-gram frequency and pass
	// the grammar check.
	public HashMap<Integer,ArrayList<String>> runCorrectorDP(String text){
		// Unlike runCorrector, no language-model score is computed: a candidate that beats the
		// weighted count goes straight to grammarCheck, and stop words get no extra test.
		try {
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<>();

			if (s.hasNext()) {
				String line = s.nextLine();
				System.out.println("-------------------------DP--------------------------");
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<>();
				String[] split = line.split(" ");

				// Generate five-grams of current input
				for (int i = 0; i < split.length - 4; i++) {
					String fivegram = "";
					for (int j = i; j < 5 + i && j < split.length; j++) {
						fivegram += split[j] + " ";
					}
					fivegram = fivegram.substring(0, fivegram.length() - 1);
					fivegrams.add(fivegram);
				}
				

				Iterator<String> itfive = fivegrams.iterator();

				// ngramCount doubles as the sentence index of the window's first token, so window
				// slot k is sentence position ngramCount+k.
				int ngramCount = 0;
				
				while(itfive.hasNext()) {
					String ngram = itfive.next();
					ArrayList<String> firstWordConfList = this.FirstWord(ngram);
					ArrayList<String> secondWordConfList = this.SecondWord(ngram);
					ArrayList<String> thirdWordConfList = this.ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = this.FourthWord(ngram);
					ArrayList<String> fifthWordConfList = this.FifthWord(ngram);
					
					String[] splitNgram = ngram.split(" ");
					
					// Positions 0 and 1 are checked only in the first window; later windows never
					// revisit them.
					if(ngramCount==0) {
						int frequencyOfNgram1st = this.getFrequencyOfNgram1stWord(ngram, 5) * 10
								+ this.getFrequencyOfNgram1stWord(ngram, 4) * 5
								+ this.getFrequencyOfNgram1stWord(ngram, 3);
						
						Iterator<String> it1 = firstWordConfList.iterator();
						while(it1.hasNext()) {
							String word = it1.next();
							String testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3]
									+ " " + splitNgram[4];
							// The candidate total uses the weights 10, 5 and 1 for five-, four-
							// and three-gram counts, the same weights as the original's total.
							int freq = this.getFrequencyOfNgram1stWord(testNgram, 5)*10 + this.getFrequencyOfNgram1stWord(testNgram, 4)*5 + this.getFrequencyOfNgram1stWord(testNgram, 3);
							if(freq>frequencyOfNgram1st) {
								// correct sentence
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i = 0;i<sentenceSplit.length;i++) {
									if(i==ngramCount)
										sentenceTest+=word+" ";
									else
										sentenceTest+=sentenceSplit[i]+" ";
								}

								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								// The parser sees the full corrected sentence and is asked about
								// position ngramCount, the replaced word.
								if(grammarCheck(sentenceTest, ngramCount)) {
									ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
									if (sug == null) {
										sug = new ArrayList<>();
									}

									if (!sug.contains(word))
										sug.add(word);
									suggestions.put(new Integer(ngramCount), sug);
								}
								
								
									
							}
							
						}
						
						int frequencyOfNgram2nd = this.getFrequencyOfNgram2ndWord(ngram, 5) * 10
								+ this.getFrequencyOfNgram2ndWord(ngram, 4) * 5
								+ this.getFrequencyOfNgram2ndWord(ngram, 3);
						Iterator<String> it2 = secondWordConfList.iterator();
						while(it2.hasNext()) {
							String word = it2.next();
							// split[0] equals splitNgram[0] here, because this branch runs only
							// for the first window.
							String testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3]
									+ " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram2ndWord(testNgram, 5)*10 + this.getFrequencyOfNgram2ndWord(testNgram, 4)*5 + this.getFrequencyOfNgram2ndWord(testNgram, 3);
							if(freq>frequencyOfNgram2nd) {
								// correct sentence
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i = 0;i<sentenceSplit.length;i++) {
									if(i==ngramCount+1)
										sentenceTest+=word+" ";
									else
										sentenceTest+=sentenceSplit[i]+" ";
								}

								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								if(grammarCheck(sentenceTest, ngramCount+1)) {
									ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
									if (sug == null) {
										sug = new ArrayList<>();
									}

									if (!sug.contains(word))
										sug.add(word);
									suggestions.put(new Integer(ngramCount+1), sug);
								}
								
							}
							
						}
						
					}
					
					
					// Every window tests its middle word at sentence position ngramCount+2 against
					// the summed three-, four- and five-gram counts containing it.
					int frequencyOfNgram3rd = this.getFrequencyOfNgram3rdWord(ngram, 5) * 10
							+ this.getFrequencyOfNgram3rdWord(ngram, 4) * 5
							+ this.getFrequencyOfNgram3rdWord(ngram, 3);
					
					Iterator<String> it3 = thirdWordConfList.iterator();
					while(it3.hasNext()) {
						String word = it3.next();
						String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3]
								+ " " + splitNgram[4];
						int freq = this.getFrequencyOfNgram3rdWord(testNgram, 5)*10 + this.getFrequencyOfNgram3rdWord(testNgram, 4)*5 + this.getFrequencyOfNgram3rdWord(testNgram, 3);
						if(freq>frequencyOfNgram3rd) {
							// correct sentence
							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for(int i = 0;i<sentenceSplit.length;i++) {
								if(i==ngramCount+2)
									sentenceTest+=word+" ";
								else
									sentenceTest+=sentenceSplit[i]+" ";
							}

							sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
							
							// A candidate that passes both the count test and the grammar check is
							// added once to the list for its position.
							if(grammarCheck(sentenceTest, ngramCount+2)) {
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
								if (sug == null) {
									sug = new ArrayList<>();
								}

								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+2), sug);
							}
							
						}
						
					}
					
					
					// The last window alone covers the final two sentence positions, ngramCount+3
					// and ngramCount+4.
					if(ngramCount==fivegrams.size()-1) {
						// fourth word and fifth word check for the last 5th gram 
						
						
						int frequencyOfNgram4th = this.getFrequencyOfNgram4thWord(ngram, 5) * 10
								+ this.getFrequencyOfNgram4thWord(ngram, 4) * 5
								+ this.getFrequencyOfNgram4thWord(ngram, 3);
						
						Iterator<String> it4 = fourthWordConfList.iterator();
						while(it4.hasNext()) {
							String word = it4.next();
							String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word
									+ " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram4thWord(testNgram, 5)*10 + this.getFrequencyOfNgram4thWord(testNgram, 4)*5 + this.getFrequencyOfNgram4thWord(testNgram, 3);
							if(freq>frequencyOfNgram4th) {
								// correct sentence
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i = 0;i<sentenceSplit.length;i++) {
									if(i==ngramCount+3)
										sentenceTest+=word+" ";
									else
										sentenceTest+=sentenceSplit[i]+" ";
								}

								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								if(grammarCheck(sentenceTest, ngramCount+3)) {
									ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
									if (sug == null) {
										sug = new ArrayList<>();
									}

									if (!sug.contains(word))
										sug.add(word);
									suggestions.put(new Integer(ngramCount+3), sug);
								}
								
							}
							
						}
						
						int frequencyOfNgram5th = this.getFrequencyOfNgram5thWord(ngram, 5) * 10
								+ this.getFrequencyOfNgram5thWord(ngram, 4) * 5
								+ this.getFrequencyOfNgram5thWord(ngram, 3);
						Iterator<String> it5 = fifthWordConfList.iterator();
						while(it5.hasNext()) {
							String word = it5.next();
							// Only the fifth slot changes, so the total draws on the last
							// three-gram, the last four-gram and the whole window.
							String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3]
									+ " " + word;
							int freq = this.getFrequencyOfNgram5thWord(testNgram, 5)*10 + this.getFrequencyOfNgram5thWord(testNgram, 4)*5 + this.getFrequencyOfNgram5thWord(testNgram, 3);
							if(freq>frequencyOfNgram5th) {
								// correct sentence
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i = 0;i<sentenceSplit.length;i++) {
									if(i==ngramCount+4)
										sentenceTest+=word+" ";
									else
										sentenceTest+=sentenceSplit[i]+" ";
								}

								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								if(grammarCheck(sentenceTest, ngramCount+4)) {
									ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
									if (sug == null) {
										sug = new ArrayList<>();
									}

									if (!sug.contains(word))
										sug.add(word);
									suggestions.put(new Integer(ngramCount+4), sug);
								}
								
							}
							
						}
						
					}
				
					ngramCount++;
					
				}
					System.out.println(suggestions);
					return suggestions;
				
			}
			// Reached only when text has no token; null is returned after the scanner is closed.
			s.close();	
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Collects, per word position in the first line of the text, candidate
	// words whose weighted 5-gram and 4-gram frequencies beat the original word.
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline4and5grams(
			String text) {

		// No language-model or grammar filter is applied; the count comparison alone decides.
		// Because three-grams are left out, a candidate whose four- and five-gram totals are both
		// 0 can never be suggested, since 0 cannot exceed the original's total.
		try {
			Scanner s = new Scanner(text);

			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();

			if (s.hasNext()) {

				String line;

				line = s.nextLine();
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");

				/* Splitting the 5grams */

				for (int i = 0; i < split.length - (5 - 1); i++) {
					String fivegram = "";
					for (int j = i; (j < (5 + i)) && (j < split.length); j++) {
						fivegram += split[j] + " ";
					}

					fivegram = fivegram.substring(0, fivegram.length() - 1);
					fivegrams.add(fivegram);
				}

				Iterator<String> itfive = fivegrams.iterator();

				int ngramCount = 0;


				while (itfive.hasNext()) {

					String ngram = itfive.next();

					ArrayList<String> firstWordConfList = FirstWord(ngram);
					ArrayList<String> secondWordConfList = SecondWord(ngram);
					ArrayList<String> thirdWordConfList = ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = FourthWord(ngram);
					ArrayList<String> fifthWordConfList = FifthWord(ngram);

					String[] splitNgram = ngram.split(" ");

					// The first two positions are only checked in the first 5-gram
					if (ngramCount == 0) {
						// Example: f5=1 and f4=4 for the original window give 10 + 20 = 30.
						int frequencyOfNgram = (10 * getFrequencyOfNgram1stWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram1stWord(
								ngram, 4));

						Iterator<String> it1stWord = firstWordConfList
								.iterator();
						while (it1stWord.hasNext()) {

							String word = it1stWord.next();
							String testNgram;

							testNgram = word + " " + splitNgram[1] + " "
									+ splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];

							// Same weights for the candidate window; only a strictly higher total
							// adds the word.
							int score = 10 * getFrequencyOfNgram1stWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram1stWord(testNgram,
									4);

							/* Calls the LM to find the score for the updated sentence */
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);


								// Lists are created on first use and hold each word once per
								// position.
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount), sug);


							}
						}

						frequencyOfNgram = (10 * getFrequencyOfNgram2ndWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram2ndWord(
								ngram, 4));

						Iterator<String> it2ndWord = secondWordConfList
								.iterator();
						while (it2ndWord.hasNext()) {

							String word = it2ndWord.next();
							String testNgram;

							// split[0] equals splitNgram[0] here, since this branch runs only for
							// the first window.
							testNgram = split[0] + " " + word + " "
									+ splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];
							int score = 10 * getFrequencyOfNgram2ndWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram2ndWord(testNgram,
									4);
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 1))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 1));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 1),
										sug);
								
							}
						}

					}

					// The middle word of every window is tested here, with the same 10 and 5
					// weights.
					int frequencyOfNgram = (10 * getFrequencyOfNgram3rdWord(
							ngram, 5));
					frequencyOfNgram += (5 * getFrequencyOfNgram3rdWord(ngram,
							4));

					Iterator<String> it3rdWord = thirdWordConfList.iterator();
					while (it3rdWord.hasNext()) {

						String word = it3rdWord.next();
						String testNgram;

						testNgram = splitNgram[0] + " " + splitNgram[1] + " "
								+ word + " " + splitNgram[3] + " "
								+ splitNgram[4];
						int score = 10 * getFrequencyOfNgram3rdWord(testNgram,
								5);
						score += 5 * getFrequencyOfNgram3rdWord(testNgram, 4);

						if (score > frequencyOfNgram) {

							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";

							for (int i = 0; i < sentenceSplit.length; i++) {
								if (i == (ngramCount + 2))
									sentenceTest += word + " ";
								else
									sentenceTest += sentenceSplit[i] + " ";
							}
							sentenceTest = sentenceTest.substring(0,
									sentenceTest.length() - 1);

							ArrayList<String> sug = suggestions.get(new Integer(
									ngramCount + 2));
							if (sug == null)
								sug = new ArrayList<String>();
							if (!sug.contains(word))
								sug.add(word);
							suggestions.put(new Integer(ngramCount + 2), sug);
							
						}

					}

					// The last two positions are only checked in the last 5-gram
					if (ngramCount == fivegrams.size() - 1) {

						// Only the last window reaches the last two sentence positions.
						frequencyOfNgram = (10 * getFrequencyOfNgram4thWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram4thWord(
								ngram, 4));

						Iterator<String> it4thWord = fourthWordConfList
								.iterator();
						while (it4thWord.hasNext()) {

							String word = it4thWord.next();
							String testNgram;

							testNgram = splitNgram[0] + " " + splitNgram[1]
									+ " " + splitNgram[2] + " " + word + " "
									+ splitNgram[4];
							int score = 10 * getFrequencyOfNgram4thWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram4thWord(testNgram,
									4);
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 3))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 3));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 3),
										sug);
								
							}

						}

						frequencyOfNgram = (10 * getFrequencyOfNgram5thWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram5thWord(
								ngram, 4));

						Iterator<String> it5thWord = fifthWordConfList
								.iterator();
						while (it5thWord.hasNext()) {

							String word = it5thWord.next();
							String testNgram;

							// Only the fifth slot changes, so the totals come from the last
							// four-gram and the whole window.
							testNgram = splitNgram[0] + " " + splitNgram[1]
									+ " " + splitNgram[2] + " " + splitNgram[3]
									+ " " + word;
							int score = 10 * getFrequencyOfNgram5thWord(testNgram,
									5);
							score += 5 * getFrequencyOfNgram5thWord(testNgram, 4);

							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 4))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 4));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 4),
										sug);
								
							}

						}

					}

					ngramCount = ngramCount + 1;
				}


				System.out.println(suggestions);
				
				// The map is printed and returned; an empty map means no position had a
				// better-scoring candidate.
				return suggestions;

			}

			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	// Same as runCorrectorBaseline4and5grams, but the 3-gram frequency is
	// added to the weighted score as well.
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline(
			String text) {

		// Also no language-model or grammar filter; the candidate total 10·f5 + 5·f4 + f3 alone
		// must beat the original's. Example: original counts 0, 0, 12 give 12; a candidate with 0,
		// 1, 9 gives 14 and is suggested.
		try {
			Scanner s = new Scanner(text);

			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();

			if (s.hasNext()) {

				String line;

				line = s.nextLine();
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");

				/* Splitting the 5grams */

				for (int i = 0; i < split.length - (5 - 1); i++) {
					String fivegram = "";
					for (int j = i; (j < (5 + i)) && (j < split.length); j++) {
						fivegram += split[j] + " ";
					}

					fivegram = fivegram.substring(0, fivegram.length() - 1);
					fivegrams.add(fivegram);
				}

				Iterator<String> itfive = fivegrams.iterator();

				int ngramCount = 0;


				while (itfive.hasNext()) {

					String ngram = itfive.next();

					ArrayList<String> firstWordConfList = FirstWord(ngram);
					ArrayList<String> secondWordConfList = SecondWord(ngram);
					ArrayList<String> thirdWordConfList = ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = FourthWord(ngram);
					ArrayList<String> fifthWordConfList = FifthWord(ngram);

					String[] splitNgram = ngram.split(" ");

					// The first two positions are only checked in the first 5-gram
					if (ngramCount == 0) {
						int frequencyOfNgram = (10 * getFrequencyOfNgram1stWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram1stWord(
								ngram, 4));
						frequencyOfNgram += getFrequencyOfNgram1stWord(
								ngram, 3);

						Iterator<String> it1stWord = firstWordConfList
								.iterator();
						while (it1stWord.hasNext()) {

							String word = it1stWord.next();
							String testNgram;

							testNgram = word + " " + splitNgram[1] + " "
									+ splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];

							int score = 10 * getFrequencyOfNgram1stWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram1stWord(testNgram,
									4);
							// The three-gram term lets a candidate win on three-gram counts alone
							// when neither window has any four- or five-gram matches.
							score += getFrequencyOfNgram1stWord(testNgram,
									3);

							/* Calls the LM to find the score for the updated sentence */
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);


								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount), sug);

							}
						}

						frequencyOfNgram = (10 * getFrequencyOfNgram2ndWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram2ndWord(
								ngram, 4));
						frequencyOfNgram += (getFrequencyOfNgram2ndWord(
								ngram, 3));

						Iterator<String> it2ndWord = secondWordConfList
								.iterator();
						while (it2ndWord.hasNext()) {

							String word = it2ndWord.next();
							String testNgram;

							// split[0] equals splitNgram[0] here, since this branch runs only for
							// the first window.
							testNgram = split[0] + " " + word + " "
									+ splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];
							int score = 10 * getFrequencyOfNgram2ndWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram2ndWord(testNgram,
									4);
							score += (getFrequencyOfNgram2ndWord(testNgram,
									3));
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 1))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								
								
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 1));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 1),
										sug);

							}
						}

					}

					// The middle word uses all three three-grams, both four-grams and the whole
					// window, so it has the largest totals of any slot.
					int frequencyOfNgram = (10 * getFrequencyOfNgram3rdWord(
							ngram, 5));
					frequencyOfNgram += (5 * getFrequencyOfNgram3rdWord(ngram,
							4));
					frequencyOfNgram += (getFrequencyOfNgram3rdWord(ngram,
							3));

					Iterator<String> it3rdWord = thirdWordConfList.iterator();
					while (it3rdWord.hasNext()) {

						String word = it3rdWord.next();
						String testNgram;

						testNgram = splitNgram[0] + " " + splitNgram[1] + " "
								+ word + " " + splitNgram[3] + " "
								+ splitNgram[4];
						int score = 10 * getFrequencyOfNgram3rdWord(testNgram,
								5);
						score += 5 * getFrequencyOfNgram3rdWord(testNgram, 4);
						score += (getFrequencyOfNgram3rdWord(testNgram, 3));

						if (score > frequencyOfNgram) {

							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";

							for (int i = 0; i < sentenceSplit.length; i++) {
								if (i == (ngramCount + 2))
									sentenceTest += word + " ";
								else
									sentenceTest += sentenceSplit[i] + " ";
							}
							sentenceTest = sentenceTest.substring(0,
									sentenceTest.length() - 1);

							
							
							ArrayList<String> sug = suggestions.get(new Integer(
									ngramCount + 2));
							if (sug == null)
								sug = new ArrayList<String>();
							if (!sug.contains(word))
								sug.add(word);
							suggestions.put(new Integer(ngramCount + 2), sug);

						}

					}

					// The last two positions are only checked in the last 5-gram
					if (ngramCount == fivegrams.size() - 1) {

						// The last window alone covers the final two sentence positions.
						frequencyOfNgram = (10 * getFrequencyOfNgram4thWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram4thWord(
								ngram, 4));
						frequencyOfNgram += getFrequencyOfNgram4thWord(
								ngram, 3);

						Iterator<String> it4thWord = fourthWordConfList
								.iterator();
						while (it4thWord.hasNext()) {

							String word = it4thWord.next();
							String testNgram;

							testNgram = splitNgram[0] + " " + splitNgram[1]
									+ " " + splitNgram[2] + " " + word + " "
									+ splitNgram[4];
							int score = 10 * getFrequencyOfNgram4thWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram4thWord(testNgram,
									4);
							score += (getFrequencyOfNgram4thWord(testNgram,
									3));
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 3))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								
								
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 3));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 3),
										sug);

							}

						}

						frequencyOfNgram = (10
								* getFrequencyOfNgram5thWord(ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram5thWord(
								ngram, 4));
						frequencyOfNgram += getFrequencyOfNgram5thWord(
								ngram, 3);

						Iterator<String> it5thWord = fifthWordConfList
								.iterator();
						while (it5thWord.hasNext()) {

							String word = it5thWord.next();
							String testNgram;

							// Only the fifth slot changes; the total uses the last three-gram, the
							// last four-gram and the whole window.
							testNgram = splitNgram[0] + " " + splitNgram[1]
									+ " " + splitNgram[2] + " " + splitNgram[3]
									+ " " + word;
							int score = 10 * getFrequencyOfNgram5thWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram5thWord(testNgram,
									4);
							score += (getFrequencyOfNgram5thWord(testNgram,
									3));
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 4))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								
								
								
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 4));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 4),
										sug);


							}

						}

					}

					ngramCount = ngramCount + 1;
				}


				System.out.println(suggestions);
				
				// Returns the position-to-suggestions map for the first line of text after
				// printing it.
				return suggestions;

			}

			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	//5-grams
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline5grams(String text) {		
		// Compares only 10·f5, the replaced window's whole five-gram count times 10, for every
		// slot; the factor applies to both sides and does not change which side wins. A candidate
		// is suggested only when its window occurs as a five-gram more often than the original.
		try {   
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			
			// only the first line is processed: the body always returns
			while(s.hasNext())  {

				
				String line = s.nextLine();
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for(int i=0; i<split.length-4; i++) {
					String fivegram = "";
					for(int j=i; j<5+i && j<split.length; j++) {
						fivegram += split[j] + " ";
					}
					fivegram = fivegram.substring(0, fivegram.length()-1);
					fivegrams.add(fivegram);
				}
				
				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount = 0;
				
				
				while(itfive.hasNext()) {
					String ngram = itfive.next();

					ArrayList<String> firstWordConfList = this.FirstWord(ngram);
					ArrayList<String> secondWordConfList = this.SecondWord(ngram);
					ArrayList<String> thirdWordConfList = this.ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = this.FourthWord(ngram);
					ArrayList<String> fifthWordConfList = this.FifthWord(ngram);
					
					String[] splitNgram = ngram.split(" ");
					String testNgram= null;
					
					if(ngramCount == 0) {
						//First word
						int frequencyOfNgram1st = this.getFrequencyOfNgram1stWord(ngram, 5)*10;
						// For the first word this total is just the count of the whole window.
						Iterator<String> it1 = firstWordConfList.iterator();
						while(it1.hasNext()) {
							String word = it1.next();
							testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram1stWord(testNgram, 5)*10;
							if(freq > frequencyOfNgram1st) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount), sug);
							}
						}

						//Second word
						int frequencyOfNgram2nd = this.getFrequencyOfNgram2ndWord(ngram, 5)*10;
						Iterator<String> it2 = secondWordConfList.iterator();
						while(it2.hasNext()) {
							String word = it2.next();
							testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							// The second slot also compares whole-window five-gram counts; only
							// the word in that slot differs.
							int freq = this.getFrequencyOfNgram2ndWord(testNgram, 5)*10;
							if(freq > frequencyOfNgram2nd) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+1)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+1), sug);
							}
						}
					}


					//Third word
					int frequencyOfNgram3rd = this.getFrequencyOfNgram3rdWord(ngram, 5)*10;
					Iterator<String> it3 = thirdWordConfList.iterator();
					while(it3.hasNext()) {
						String word = it3.next();
						testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
						int freq = this.getFrequencyOfNgram3rdWord(testNgram, 5)*10;
						// Strictly greater: when neither window occurs as a five-gram, both totals
						// are 0 and nothing is suggested.
						if(freq > frequencyOfNgram3rd) {
							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for(int i=0; i<sentenceSplit.length; i++) {
								if(i == ngramCount+2)
									sentenceTest += word + " ";
								else
									sentenceTest += sentenceSplit[i] + " ";
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
							
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
							if(sug == null)
								sug = new ArrayList<String>();
							if(!sug.contains(word))
								sug.add(word);
							suggestions.put(new Integer(ngramCount+2), sug);
						}
					}
					
					// Only the last window reaches the last two sentence positions.
					if(ngramCount == fivegrams.size()-1){
						//Fourth word
						int frequencyOfNgram4th = this.getFrequencyOfNgram4thWord(ngram, 5)*10;
						Iterator<String> it4 = fourthWordConfList.iterator();
						while(it4.hasNext()) {
							String word = it4.next();
							testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram4thWord(testNgram, 5)*10;
							if(freq > frequencyOfNgram4th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+3)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+3), sug);
							}
						}
						
						//Fifth word
						int frequencyOfNgram5th = this.getFrequencyOfNgram5thWord(ngram, 5)*10;
						Iterator<String> it5 = fifthWordConfList.iterator();
						while(it5.hasNext()) {
							String word = it5.next();
							testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
							// The fifth-slot test compares the whole five-gram counts like every
							// other slot in this variant.
							int freq = this.getFrequencyOfNgram5thWord(testNgram, 5)*10;
							if(freq > frequencyOfNgram5th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+4)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+4), sug);
							}
						}

					}
					ngramCount++;
				}
				
				System.out.println(suggestions);
				// Returns the map for the first line; the loop never reaches a second line.
				return suggestions;

			}
			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	//4 and 3 - grams	
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline4and3grams(String text) {		
		// Weighted total 5·f4 + f3, leaving out the five-gram term. Example: original f4=2 and
		// f3=5 give 15; a candidate with f4=1 and f3=11 gives 16 and is suggested.
		try {
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			
			// only the first line is processed: the body always returns
			while(s.hasNext())  {

				
				String line = s.nextLine();
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for(int i=0; i<split.length-4; i++) {
					String fivegram = "";
					for(int j=i; j<5+i && j<split.length; j++) {
						fivegram += split[j] + " ";
					}
					fivegram = fivegram.substring(0, fivegram.length()-1);
					fivegrams.add(fivegram);
				}
				
				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount = 0;
				
				
				while(itfive.hasNext()) {
					String ngram = itfive.next();
					ArrayList<String> firstWordConfList = this.FirstWord(ngram);
					ArrayList<String> secondWordConfList = this.SecondWord(ngram);
					ArrayList<String> thirdWordConfList = this.ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = this.FourthWord(ngram);
					ArrayList<String> fifthWordConfList = this.FifthWord(ngram);
					
					String[] splitNgram = ngram.split(" ");
					String testNgram= null;
					
					// Positions 0 and 1 are checked only in the first window.
					if(ngramCount == 0) {
						//First word
						int frequencyOfNgram1st = this.getFrequencyOfNgram1stWord(ngram, 4)*5 + this.getFrequencyOfNgram1stWord(ngram, 3);
						Iterator<String> it1 = firstWordConfList.iterator();
						while(it1.hasNext()) {
							String word = it1.next();
							testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							// The first-word total uses the four-gram and three-gram at offset 0
							// only.
							int freq = this.getFrequencyOfNgram1stWord(testNgram, 4)*5 + this.getFrequencyOfNgram1stWord(testNgram, 3);
							if(freq > frequencyOfNgram1st) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount), sug);
							}
						}

						//Second word
						int frequencyOfNgram2nd = this.getFrequencyOfNgram2ndWord(ngram, 4)*5 + this.getFrequencyOfNgram2ndWord(ngram, 3);
						Iterator<String> it2 = secondWordConfList.iterator();
						while(it2.hasNext()) {
							String word = it2.next();
							// split[0] equals splitNgram[0] here, since this branch runs only for
							// the first window.
							testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram2ndWord(testNgram, 4)*5 + this.getFrequencyOfNgram2ndWord(testNgram, 3);
							if(freq > frequencyOfNgram2nd) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+1)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+1), sug);
							}
						}

					}


					//Third word
					int frequencyOfNgram3rd = this.getFrequencyOfNgram3rdWord(ngram, 4)*5 + this.getFrequencyOfNgram3rdWord(ngram, 3);
					Iterator<String> it3 = thirdWordConfList.iterator();
					while(it3.hasNext()) {
						String word = it3.next();
						testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
						// The middle word sums both four-grams and all three three-grams of the
						// window.
						int freq = this.getFrequencyOfNgram3rdWord(testNgram, 4)*5 + this.getFrequencyOfNgram3rdWord(testNgram, 3);
						if(freq > frequencyOfNgram3rd) {
							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for(int i=0; i<sentenceSplit.length; i++) {
								if(i == ngramCount+2)
									sentenceTest += word + " ";
								else
									sentenceTest += sentenceSplit[i] + " ";
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
							
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
							if(sug == null)
								sug = new ArrayList<String>();
							if(!sug.contains(word))
								sug.add(word);
							suggestions.put(new Integer(ngramCount+2), sug);
						}
					}
					
					// The last window alone covers the final two positions.
					if(ngramCount == fivegrams.size()-1){
						//Fourth word
						int frequencyOfNgram4th = this.getFrequencyOfNgram4thWord(ngram, 4)*5 + this.getFrequencyOfNgram4thWord(ngram, 3);
						Iterator<String> it4 = fourthWordConfList.iterator();
						while(it4.hasNext()) {
							String word = it4.next();
							testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram4thWord(testNgram, 4)*5 + this.getFrequencyOfNgram4thWord(testNgram, 3);
							if(freq > frequencyOfNgram4th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+3)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+3), sug);
							}
						}
						
						//Fifth word
						int frequencyOfNgram5th = this.getFrequencyOfNgram5thWord(ngram, 4)*5 + this.getFrequencyOfNgram5thWord(ngram, 3);
						Iterator<String> it5 = fifthWordConfList.iterator();
						while(it5.hasNext()) {
							String word = it5.next();
							testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
							// The fifth-word total uses only the last four-gram and the last
							// three-gram.
							int freq = this.getFrequencyOfNgram5thWord(testNgram, 4)*5 + this.getFrequencyOfNgram5thWord(testNgram, 3);
							if(freq > frequencyOfNgram5th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+4)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+4), sug);
							}
						}

					}
					ngramCount++;
				}
				
				System.out.println(suggestions);
				// Returns the map for the first line after printing it.
				return suggestions;

			}
			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	

	}

	// Takes the first line of the text and, for each 5-gram of it, suggests confusable words whose
	// substitution gives a higher weighted 4-gram frequency than the original. Keys are word positions.
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline4grams(String text){
		// Uses 5·f4 only; since both sides carry the factor 5, this is a plain comparison of the
		// four-gram counts containing the replaced position. The loop body returns on its first
		// pass, so only the first line of text is processed.
		try{
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();

			while(s.hasNext()){

				String line = s.nextLine();
				String ngram;

				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();

				String[] split = line.split(" ");
				// Windows are cut as in the other correctors; a line with fewer than five tokens
				// gives none, and the method returns an empty map.
				for(int i = 0; i < split.length-4; i++){
					String tmp = "";
					for(int j = i; j < 5+i && j < split.length; j++){
						tmp = tmp + split[j] + " ";
					}
					tmp = tmp.substring(0, tmp.length()-1);
	
					fivegrams.add(tmp);
				}

				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount = 0;


				while (itfive.hasNext()){
					ngram = itfive.next(); 

			   		ArrayList<String> firstWordConfList = FirstWord(ngram);
		            ArrayList<String> secondWordConfList = SecondWord(ngram);
		            ArrayList<String> thirdWordConfList = ThirdWord(ngram);
		            ArrayList<String> fourthWordConfList = FourthWord(ngram);
		            ArrayList<String> fifthWordConfList = FifthWord(ngram);

		            String[] splitNgram = ngram.split(" ");

		            if(ngramCount == 0){

		                //1ST WORD
		                int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 4) * 5;
		                Iterator<String> it1 = firstWordConfList.iterator();

		                while(it1.hasNext()){

		                    String word = it1.next();
		                    String testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
		                    // For the first word this is the single four-gram at offset 0 of the
		                    // window.
		                    int freq = getFrequencyOfNgram1stWord(testNgram, 4) * 5; 

		                    if (freq > frequencyOfNgram1st){

		                        String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount)
		                                sentenceTest += word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }

		                        sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);


		                        ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
		                        if(sug == null)
		                            sug = new ArrayList<String>();

		                        if(!sug.contains(word)){
		                            sug.add(word);
		                        }
		                        
		                        suggestions.put(new Integer(ngramCount), sug);
		                    }
		                }

		                //2ND WORD
		                int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 4) * 5;
		                Iterator<String> it2 = secondWordConfList.iterator();

		                while(it2.hasNext()){

		                    String word = it2.next();
		                    String testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];                
		                    // For the second word both four-grams of the window are summed.
		                    // split[0] equals splitNgram[0] because this runs only in the first
		                    // window.
		                    int freq = getFrequencyOfNgram2ndWord(testNgram, 4) * 5; 

		                    if (freq > frequencyOfNgram2nd){
		                        
		                        String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount + 1)
		                                sentenceTest = word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }
		                        sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);


		                        ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
		                        if(sug == null)
		                            sug = new ArrayList<String>();
		                        
		                        if(!sug.contains(word)){
		                            sug.add(word);
		                        } 

		                        suggestions.put(new Integer(ngramCount+1), sug);
		                    }
		                }
		            }

		            //3RD WORD
		            int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 4) * 5;
		            Iterator<String> it3 = thirdWordConfList.iterator();
		            while(it3.hasNext()){

		                String word = it3.next();
		                String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
		                // The middle word also lies in both four-grams, so its total is their sum.
		                int freq = getFrequencyOfNgram3rdWord(testNgram, 4) * 5; 

		                if (freq > frequencyOfNgram3rd){

		                    String[] sentenceSplit = line.split(" ");
		                    String sentenceTest = "";

		                    for(int i = 0; i < sentenceSplit.length; i++){
		                        if(i == ngramCount + 2)
		                            sentenceTest += word + " ";
		                        else
		                            sentenceTest += sentenceSplit[i] + " ";
		                    }
		                    sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);


		                    ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
		                    if(sug == null)
		                        sug = new ArrayList<String>();

		                    if(!sug.contains(word)){
		                        sug.add(word);
		                    }

		                    suggestions.put(new Integer(ngramCount+2), sug);
		                }
		            }

		            // The last window alone covers the final two positions.
		            if(ngramCount == fivegrams.size() - 1){

		                //4TH WORD
		                int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 4) * 5;
		                Iterator<String> it4 = fourthWordConfList.iterator();

		                while(it4.hasNext()){              
		                    String word = it4.next();

		                    String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
		                    // The fourth word lies in both four-grams of the window, so both
		                    // counts are summed.
		                    int freq = getFrequencyOfNgram4thWord(testNgram,4) * 5; 

		                    if (freq > frequencyOfNgram4th){
	
		                    	String[] sentenceSplit = line.split(" ");
		                    	String sentenceTest = "";

		                    	for(int i = 0; i < sentenceSplit.length; i++){
			                        if(i == ngramCount + 3)
			                            sentenceTest += word + " ";
			                        else
			                            sentenceTest += sentenceSplit[i] + " ";
		                    	}
		                    	sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);


		                    	ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
		                    	if(sug == null)
		                        	sug = new ArrayList<String>();

		                    	if(!sug.contains(word)){
		                        	sug.add(word);
		                    	}

		                    	suggestions.put(new Integer(ngramCount+3), sug);
		                	}
		            	}

		                //5TH WORD
		                int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 4) * 5;
		                Iterator<String> it5 = fifthWordConfList.iterator();

		                while(it5.hasNext()){        
		                    String word = it5.next();

		                    String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
		                    // Only the last four-gram holds the fifth word, so this is a single
		                    // lookup.
		                    int freq = getFrequencyOfNgram5thWord(testNgram, 4) * 5; 

		                    if (freq > frequencyOfNgram5th){
	
		                    	String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount + 4)
		                                sentenceTest += word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }
		    		            sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
		    		    	

		                    	ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
		                    	if(sug == null)
		                        	sug = new ArrayList<String>();

		                    	if(!sug.contains(word)){
		                       	 	sug.add(word);
	                    		}

		                    	suggestions.put(new Integer(ngramCount+4), sug);
		                	}
		            	}
		        	}

					ngramCount++;
				}

				System.out.println(suggestions);
				// Returns after the first line, like the other variants.
				return suggestions;
			}
			s.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Same as runCorrectorBaseline4grams, but compares unweighted 3-gram frequencies.
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline3grams(String text){
		// The number of three-grams summed depends on the slot: one for the first and fifth word,
		// two for the second and fourth, three for the middle word. The loop body returns on its
		// first pass, so only the first line is used.
		try{
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();

			while(s.hasNext()){

				String line = s.nextLine();
				String ngram;

				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();

				String[] split = line.split(" ");
				for(int i = 0; i < split.length-4; i++){
					String tmp = "";
					for(int j = i; j < 5+i && j < split.length; j++){
						tmp = tmp + split[j] + " ";
					}
					tmp = tmp.substring(0, tmp.length()-1);
	
					fivegrams.add(tmp);
				}

				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount = 0;


				while (itfive.hasNext()){
					ngram = itfive.next(); 

			   		ArrayList<String> firstWordConfList = FirstWord(ngram);
		            ArrayList<String> secondWordConfList = SecondWord(ngram);
		            ArrayList<String> thirdWordConfList = ThirdWord(ngram);
		            ArrayList<String> fourthWordConfList = FourthWord(ngram);
		            ArrayList<String> fifthWordConfList = FifthWord(ngram);

		            String[] splitNgram = ngram.split(" ");

		            if(ngramCount == 0){

		                //1ST WORD
		                int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 3);
		                Iterator<String> it1 = firstWordConfList.iterator();

		                while(it1.hasNext()){

		                    String word = it1.next();
		                    String testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
		                    // For the first word only the three-gram at offset 0 is counted.
		                    int freq = getFrequencyOfNgram1stWord(testNgram, 3); 

		                    if (freq > frequencyOfNgram1st){

		                        String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount)
		                                sentenceTest += word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }

		                        sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);


		                        ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
		                        if(sug == null)
		                            sug = new ArrayList<String>();

		                        if(!sug.contains(word)){
		                            sug.add(word);
		                        }
		                        
		                        suggestions.put(new Integer(ngramCount), sug);
		                    }
		                }

		                //2ND WORD
		                int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 3);
		                Iterator<String> it2 = secondWordConfList.iterator();

		                while(it2.hasNext()){

		                    String word = it2.next();
		                    String testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];                
		                    // Both three-grams holding the second word are summed; split[0] equals
		                    // splitNgram[0] in the first window.
		                    int freq = getFrequencyOfNgram2ndWord(testNgram, 3); 

		                    if (freq > frequencyOfNgram2nd){
		                        
		                        String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount + 1)
		                                sentenceTest = word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }
		                        sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);


		                        ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
		                        if(sug == null)
		                            sug = new ArrayList<String>();
		                        
		                        if(!sug.contains(word)){
		                            sug.add(word);
		                        } 

		                        suggestions.put(new Integer(ngramCount+1), sug);
		                    }
		                }
		            }

		            //3RD WORD
		            int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 3);
		            Iterator<String> it3 = thirdWordConfList.iterator();
		            while(it3.hasNext()){

		                String word = it3.next();
		                String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
		                // Example: three-gram counts 2, 0 and 5 for the original and 1, 4 and 3
		                // for the candidate give 7 against 8, so the candidate is suggested.
		                int freq = getFrequencyOfNgram3rdWord(testNgram, 3); 

		                if (freq > frequencyOfNgram3rd){

		                    String[] sentenceSplit = line.split(" ");
		                    String sentenceTest = "";

		                    for(int i = 0; i < sentenceSplit.length; i++){
		                        if(i == ngramCount + 2)
		                            sentenceTest += word + " ";
		                        else
		                            sentenceTest += sentenceSplit[i] + " ";
		                    }
		                    sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);


		                    ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
		                    if(sug == null)
		                        sug = new ArrayList<String>();

		                    if(!sug.contains(word)){
		                        sug.add(word);
		                    }

		                    suggestions.put(new Integer(ngramCount+2), sug);
		                }
		            }

		            // The last window alone covers the final two positions.
		            if(ngramCount == fivegrams.size() - 1){

		                //4TH WORD
		                int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 3);
		                Iterator<String> it4 = fourthWordConfList.iterator();

		                while(it4.hasNext()){              
		                    String word = it4.next();

		                    String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
		                    int freq = getFrequencyOfNgram4thWord(testNgram,3); 

		                    if (freq > frequencyOfNgram4th){
	
		                    	String[] sentenceSplit = line.split(" ");
		                    	String sentenceTest = "";

		                    	for(int i = 0; i < sentenceSplit.length; i++){
			                        if(i == ngramCount + 3)
			                            sentenceTest += word + " ";
			                        else
			                            sentenceTest += sentenceSplit[i] + " ";
		                    	}
		                    	sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);


		                    	ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
		                    	if(sug == null)
		                        	sug = new ArrayList<String>();

		                    	if(!sug.contains(word)){
		                        	sug.add(word);
		                    	}

		                    	suggestions.put(new Integer(ngramCount+3), sug);
		                	}
		            	}

		                //5TH WORD
		                int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 3);
		                Iterator<String> it5 = fifthWordConfList.iterator();

		                while(it5.hasNext()){        
		                    String word = it5.next();

		                    String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
		                    // Only the last three-gram holds the fifth word.
		                    int freq = getFrequencyOfNgram5thWord(testNgram, 3); 

		                    if (freq > frequencyOfNgram5th){
	
		                    	String[] sentenceSplit = line.split(" ");
		                        String sentenceTest = "";

		                        for(int i = 0; i < sentenceSplit.length; i++){
		                            if(i == ngramCount + 4)
		                                sentenceTest += word + " ";
		                            else
		                                sentenceTest += sentenceSplit[i] + " ";
		                        }
		    		            sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
		    		    	

		                    	ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
		                    	if(sug == null)
		                        	sug = new ArrayList<String>();

		                    	if(!sug.contains(word)){
		                       	 	sug.add(word);
	                    		}

		                    	suggestions.put(new Integer(ngramCount+4), sug);
		                	}
		            	}
		        	}

					ngramCount++;
				}

				System.out.println(suggestions);
				// Returns the map for the first line after printing it.
				return suggestions;
			}
			s.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Combines the weighted count test 10·f5 + 5·f4 + f3 with the stop-word language-model filter,
	 * but never calls grammarCheck. Returns the position-to-suggestions map for the first line:
	 * empty when it has fewer than five tokens, null when text has no token or an exception is
	 * caught.
	 */
	public HashMap<Integer, ArrayList<String>> runCorrectorLM(String text){

		try {
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions=new HashMap<Integer, ArrayList<String>>();

			if (s.hasNext()) {
				String line = s.nextLine();
				System.out.println("-------------------------LM--------------------------");
				line=line.toLowerCase();
				ArrayList <String> fivegrams =new ArrayList <String> ();
				String[] split=line.split(" ");
				String fivegram;
				// A line of N tokens gives N-4 windows; for N=6 they start at 0 and 1.
				for(int i=0;i<split.length-4;i++){
					//obtain all 5-ngrams from text
					fivegram="";
					for(int j=i;j<5+i && j<split.length;j++){

						fivegram+=split[j]+" ";
					}
					fivegram=fivegram.substring(0,fivegram.length()-1);
					fivegrams.add(fivegram);
				}
				Iterator <String> itfive=fivegrams.iterator();
				int ngramCount=0;


				// The original sentence is scored once, using whitespace-run tokenisation, and
				// that score is reused for every candidate.
				List<String> list = Arrays.asList(line.trim().split("\\s+"));
				float logProb=lm.scoreSentence(list);


				while(itfive.hasNext()){
					String ngram=itfive.next();
					//obtain confusion set for each ngram position
					ArrayList<String> firstWordConfList=FirstWord(ngram);
					ArrayList<String> secondWordConfList=SecondWord(ngram);
					ArrayList<String> thirdWordConfList=ThirdWord(ngram);

					ArrayList<String> fourthWordConfList=FourthWord(ngram);
					ArrayList<String> fifthWordConfList=FifthWord(ngram);

					//check words in ngram position

					String[] splitNgram=ngram.split(" ");

					// Positions 0 and 1 are checked only in the first window, since later windows
					// start further along the sentence.
					if(ngramCount==0){


						//first position confusion set exploration
						int frequencyOfNgram1st=this.getFrequencyOfNgram1stWord(ngram,5)*10+this.getFrequencyOfNgram1stWord(ngram,4)*5+this.getFrequencyOfNgram1stWord(ngram,3);
						Iterator <String> it1=firstWordConfList.iterator();
						while(it1.hasNext()){
							String word=it1.next();
							String testNgram=word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq=this.getFrequencyOfNgram1stWord(testNgram,5)*10+this.getFrequencyOfNgram1stWord(testNgram,4)*5+this.getFrequencyOfNgram1stWord(testNgram,3);
							if(freq>frequencyOfNgram1st){
								// verify n-gram prob in sentence
								String[] sentenceSplit=line.split(" ");
								String sentenceTest="";
								//generate sentence with substitution to calculate prob
								for(int i=0;i<sentenceSplit.length;i++){
									if(i==ngramCount) sentenceTest+=word+" ";
									else sentenceTest+=sentenceSplit[i]+" ";
								}
								sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);

								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								// Each candidate that passes the count test costs one
								// full-sentence language-model call.
								float logProbCand=lm.scoreSentence(testList);

								//only suggest vs. stopword if LM lower than with word:
								boolean check = true;
								// A non-stop-word candidate is kept whatever its score; a stop
								// word is kept when its sentence scores at least as high as the
								// original.
								if (stopWords.contains(word)&& (logProbCand<logProb)) check = false;
								if (check){
									ArrayList<String> sug=suggestions.get(new Integer(ngramCount));
									if(sug==null) sug=new ArrayList<String>();
									if(!sug.contains(word)) sug.add(word);
									suggestions.put(new Integer(ngramCount), sug);
								}
							}
						}

						//second position confusion set exploration
						int frequencyOfNgram2nd=this.getFrequencyOfNgram2ndWord(ngram,5)*10+this.getFrequencyOfNgram2ndWord(ngram,4)*5+this.getFrequencyOfNgram2ndWord(ngram,3);
						Iterator <String> it2=secondWordConfList.iterator();
						while(it2.hasNext()){
							String word=it2.next();
							// split[0] equals splitNgram[0] here, since this branch runs only for
							// the first window.
							String testNgram=split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq=this.getFrequencyOfNgram2ndWord(testNgram,5)*10+this.getFrequencyOfNgram2ndWord(testNgram,4)*5+this.getFrequencyOfNgram2ndWord(testNgram,3);
							if(freq>frequencyOfNgram2nd){
								// verify n-gram prob in sentence
								String[] sentenceSplit=line.split(" ");
								String sentenceTest="";
								//generate sentence with substitution to calculate prob
								for(int i=0;i<sentenceSplit.length;i++){
									if(i==ngramCount+1) sentenceTest+=word+" ";
									else sentenceTest+=sentenceSplit[i]+" ";
								}
								sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);

								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								float logProbCand=lm.scoreSentence(testList);

								//only suggest vs. stopword if LM lower than with word:
								boolean check = true;
								if (stopWords.contains(word)&& (logProbCand<logProb)) check = false;
								if (check){
									ArrayList<String> sug=suggestions.get(new Integer(ngramCount+1));
									if(sug==null) sug=new ArrayList<String>();
									if(!sug.contains(word)) sug.add(word);
									suggestions.put(new Integer(ngramCount+1), sug);
								}
							}
						}
					}

					//third position confusion set exploration
					int frequencyOfNgram3rd=this.getFrequencyOfNgram3rdWord(ngram,5)*10+this.getFrequencyOfNgram3rdWord(ngram,4)*5+this.getFrequencyOfNgram3rdWord(ngram,3);
					Iterator <String> it3=thirdWordConfList.iterator();
					while(it3.hasNext()){
						String word=it3.next();
						// The middle word of each window is tested; its sentence position is
						// ngramCount+2.
						String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
						int freq=this.getFrequencyOfNgram3rdWord(testNgram,5)*10+this.getFrequencyOfNgram3rdWord(testNgram,4)*5+this.getFrequencyOfNgram3rdWord(testNgram,3);
						if(freq>frequencyOfNgram3rd){
							// verify n-gram prob in sentence
							String[] sentenceSplit=line.split(" ");
							String sentenceTest="";
							//generate sentence with substitution to calculate prob
							for(int i=0;i<sentenceSplit.length;i++){
								if(i==ngramCount+2) sentenceTest+=word+" ";
								else sentenceTest+=sentenceSplit[i]+" ";
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);

							List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
							float logProbCand=lm.scoreSentence(testList);

							//only suggest vs. stopword if LM lower than with word:
							boolean check = true;
							if (stopWords.contains(word)&& (logProbCand<logProb)) check = false;
							if (check){
								ArrayList<String> sug=suggestions.get(new Integer(ngramCount+2));
								if(sug==null) sug=new ArrayList<String>();
								if(!sug.contains(word)) sug.add(word);
								suggestions.put(new Integer(ngramCount+2), sug);
							}
						}
					}

					// The last window alone covers the final two positions.
					if(ngramCount==fivegrams.size()-1){
						//fourth position confusion set exploration
						int frequencyOfNgram4th=this.getFrequencyOfNgram4thWord(ngram,5)*10+this.getFrequencyOfNgram4thWord(ngram,4)*5+this.getFrequencyOfNgram4thWord(ngram,3);
						Iterator <String> it4=fourthWordConfList.iterator();
						while(it4.hasNext()){
							String word=it4.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
							int freq=this.getFrequencyOfNgram4thWord(testNgram,5)*10+this.getFrequencyOfNgram4thWord(testNgram,4)*5+this.getFrequencyOfNgram4thWord(testNgram,3);
							if(freq>frequencyOfNgram4th){
								// verify n-gram prob in sentence
								String[] sentenceSplit=line.split(" ");
								String sentenceTest="";
								//generate sentence with substitution to calculate prob
								for(int i=0;i<sentenceSplit.length;i++){
									if(i==ngramCount+3) sentenceTest+=word+" ";
									else sentenceTest+=sentenceSplit[i]+" ";
								}
								sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);

								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								float logProbCand=lm.scoreSentence(testList);

								//only suggest vs. stopword if LM lower than with word:
								boolean check = true;
								if (stopWords.contains(word)&& (logProbCand<logProb)) check = false;
								if (check){
									ArrayList<String> sug=suggestions.get(new Integer(ngramCount+3));
									if(sug==null) sug=new ArrayList<String>();
									if(!sug.contains(word)) sug.add(word);
									suggestions.put(new Integer(ngramCount+3), sug);
								}
							}
						}

						//fifth position confusion set exploration
						int frequencyOfNgram5th=this.getFrequencyOfNgram5thWord(ngram,5)*10+this.getFrequencyOfNgram5thWord(ngram,4)*5+this.getFrequencyOfNgram5thWord(ngram,3);
						Iterator <String> it5=fifthWordConfList.iterator();
						while(it5.hasNext()){
							String word=it5.next();
							// Only the fifth slot changes; the total uses the last three-gram, the
							// last four-gram and the whole window.
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
							int freq=this.getFrequencyOfNgram5thWord(testNgram,5)*10+this.getFrequencyOfNgram5thWord(testNgram,4)*5+this.getFrequencyOfNgram5thWord(testNgram,3);
							if(freq>frequencyOfNgram5th){
								// verify n-gram prob in sentence
								String[] sentenceSplit=line.split(" ");
								String sentenceTest="";
								//generate sentence with substitution to calculate prob
								for(int i=0;i<sentenceSplit.length;i++){
									if(i==ngramCount+4) sentenceTest+=word+" ";
									else sentenceTest+=sentenceSplit[i]+" ";
								}
								sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);

								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								float logProbCand=lm.scoreSentence(testList);

								//only suggest vs. stopword if LM lower than with word:
								boolean check = true;
								if (stopWords.contains(word)&& (logProbCand<logProb)) check = false;
								if (check){
									ArrayList<String> sug=suggestions.get(new Integer(ngramCount+4));
									if(sug==null) sug=new ArrayList<String>();
									if(!sug.contains(word)) sug.add(word);
									suggestions.put(new Integer(ngramCount+4), sug);
								}
							}
						}						 
					}
					ngramCount++;
				}
				System.out.println(suggestions);
				// Prints and returns the map; the scanner stays open on this path.
				return suggestions;

			}
			s.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}

	/**
	 * Parses the candidate sentence and returns false only for a few verb-form and clitic-pronoun
	 * patterns around position index; every other case, including any exception, returns true. The
	 * parse input is "<root>" followed by the tokens, so parser slot k holds sentence token k-1.
	 * d.plemmas[index] is therefore the lemma of the word before the candidate, and slot index+1
	 * belongs to the candidate itself.
	 */
	private boolean grammarCheck(String sentence, int index) {
		try{
			String[] sentenceSplit=sentence.split(" ");
			String word="";
			String prevword="";
			// word is empty when index is past the end of the sentence, and prevword stays empty
			// at index 0.
			if(sentenceSplit.length>index) word=sentenceSplit[index];
			if(sentenceSplit.length>index && index-1>=0) prevword=sentenceSplit[index-1];
			// Example: for "ha comido bien" and index 1, the forms are <root>, ha, comido, bien;
			// slot 1 holds "ha" and slot 2 holds the candidate "comido".
			String [] forms=("<root> "+sentence).split(" ");
			SentenceData09 d=new SentenceData09();
			d.init(forms);

			// The label, head, feature and lemma arrays are sized to the token count including the
			// root, one slot per form, before apply is called.
			d.plabels = new String[forms.length];
			d.pheads = new int[forms.length];
			d.pfeats = new String[forms.length];

			d.lemmas = new String[forms.length];
			d.plemmas = new String[forms.length];

			d = tbparser.apply(d);

			String lemmaprev="";
			// The length guards leave the defaults (empty strings and -1000) when the returned
			// arrays are shorter than the slot being read.
			if(d.plemmas.length>index) lemmaprev= d.plemmas[index];

			String featsprev="";
			String featsword ="";
			int headprev=-1000;
			int headword=-1000;
			if(d.pfeats.length>index) featsprev= d.pfeats[index];
			if(d.pfeats.length>index+1) featsword= d.pfeats[index+1];

			if(d.pheads.length>index) headprev= d.pheads[index];
			if(d.pheads.length>index+1) headword= d.pheads[index+1];


			// The parser's mood features are tested first. After a word whose lemma is haber, a
			// candidate tagged past participle is accepted unless it ends in "ndo"; after estar, a
			// candidate tagged gerund is accepted only if it ends in "ndo".
			if(lemmaprev.equals("haber") && featsword.contains("mood=pastparticiple") && !word.endsWith("ndo")) return true;
			if(lemmaprev.equals("haber") && featsword.contains("mood=pastparticiple") && word.endsWith("ndo")) return false;
			if(lemmaprev.equals("estar") && featsword.contains("mood=gerund") && word.endsWith("ndo")) return true;
			if(lemmaprev.equals("estar") && featsword.contains("mood=gerund") && !word.endsWith("ndo")) return false;

			// Without those features the suffix alone decides: after haber, a word ending in "do"
			// but not "ndo" is accepted and one ending in "ndo" rejected; after estar, a word
			// ending in "ndo" is accepted and one ending in "ado" or "ido" rejected.
			if(lemmaprev.equals("haber") && word.endsWith("do") && !word.endsWith("ndo")) return true;
			if(lemmaprev.equals("estar") && word.endsWith("ndo") && (!word.endsWith("ado") || !word.endsWith("ido"))) return true;
			if(lemmaprev.equals("haber") && word.endsWith("ndo")) return false;
			if(lemmaprev.equals("estar") && ((word.endsWith("ado") || word.endsWith("ido")) )) return false;



			// Words not ending in me, le, se or te are accepted here, so the dependency test below
			// runs only for those endings.
			if(!(word.endsWith("me") || word.endsWith("le") || word.endsWith("se") || word.endsWith("te"))) return true;

			// reject when a clitic pronoun depends on the word
			for (int i=0;i<d.pheads.length;i++){
				// pheads[i] equal to index+1 means token i attaches to the candidate's slot; a
				// dependent that is itself me, le, se or te rejects the candidate. forms[0] is
				// "<root>", which never matches a pronoun.
				if (d.pheads[i]==index+1) {
					if (forms[i].equals("me") || forms[i].equals("le") || forms[i].equals("se") || forms[i].equals("te")) return false;
				}
			}
			return true;

		}catch(Exception e){
			// A parse or indexing failure accepts the candidate rather than blocking it.
			return true;
		}
	}
	/**
	 * Sums lm.getLogProb over every line of every listed file, each line tokenised on whitespace
	 * runs. "-" reads standard input, and names ending in ".gz" are decompressed. An I/O error
	 * propagates to the caller.
	 */
	private double logProb(List<String> files) throws IOException,
	FileNotFoundException {
		double prob = 0.0;
		for (final String file : files)
		{
			InputStream is;
			if (file.equals("-")) is = System.in;
			else if (file.endsWith(".gz")) is = new GZIPInputStream(new FileInputStream(file));
			else is = new FileInputStream(file);
			final BufferedReader reader = new BufferedReader(
					new InputStreamReader(new BufferedInputStream(is)));

			// Wrapping the line iterator gives something a for-each loop can use.
			for (final String line : Iterators.able(IOUtils.lineIterator(reader)))
			{
				final List<String> words = Arrays.asList(line.trim().split("\\s+"));
				prob += lm.getLogProb(words);
			}
		}
		return prob;
	}
	/**
	 * Chooses the reader by format: the Google binary reader needs the vocabulary file as well,
	 * while the other reads a single binary file. The constructor passes true, and the loaded
	 * model is returned as is.
	 */
	private NgramLanguageModel<String> readBinary(boolean isGoogleBinary, final String vocabFile, final String binaryFile)
	{
		NgramLanguageModel<String> lm = null;
		if (isGoogleBinary) {
			lm = LmReaders.readGoogleLmBinary(binaryFile, vocabFile);
		}
		else {
			lm = LmReaders.readLmBinary(binaryFile);
		}
		return lm;
	}

}
