/*
 * Evaluates several context-sensitive word correctors on a file of sentences whose corrections are
 * known. The constructor must run first: it loads stop words, a binary n-gram language model, a
 * dependency parser, confusion sets, and counts from a folder of gzipped n-gram files, which it
 * splits into 3-, 4- and 5-gram tables bucketed by their first two characters. Each runCorrector
 * variant lowercases the first line of its input and slides five-word windows over it. It takes
 * replacement candidates for each word from the confusion sets and keeps a candidate when its
 * weighted n-gram count beats the original's, some variants adding a language-model or parser
 * check. main feeds every test sentence to each variant, tallies the results against the gold
 * corrections, and prints counts and F1 scores.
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

public class CorrectorWithEvalHardEval {
	/**
	 * Three count tables sharing one layout. The outer key is the first two characters of the
	 * n-gram string, the inner key is the whole lowercased n-gram, and the value is its count
	 * summed over every input line that yields it. For example "la casa de" is stored under outer
	 * key "la". Any reader must bucket with the same substring(0, 2) rule or it will miss entries.
	 */
	HashMap<String, HashMap<String, Integer>> google5grams, google4grams, google3grams;
	/**
	 * Confusion sets, bucketed by the word's length followed by its first character, so "casa"
	 * sits under "4c" and then under "casa". The inner list holds every candidate gathered for
	 * that word in file order, with repeats kept.
	 */
	HashMap<String, HashMap<String, ArrayList<String>>> confSets;
	/**
	 * Folder path given to the constructor. getFrequencyOfNgram appends a file name to it by plain
	 * string concatenation, so for that method the path needs its trailing separator.
	 */
	String fileNgrams;
	/**
	 * Model that scores whole sentences. The stop-word test in runCorrector and runCorrectorLM
	 * compares its scores for the original and the candidate sentence.
	 */
	NgramLanguageModel<String> lm;
	/**
	 * Stop words, one entry per distinct line of the stop-word file. A candidate found in this
	 * list must also not lower the sentence's language-model score.
	 */
	ArrayList<String> stopWords;
	/**
	 * Parser that grammarCheck runs on each candidate sentence to obtain predicted lemmas,
	 * morphological features and heads.
	 */
	private Parser tbparser = null;
	
	/**
	 * Within the constructor, order matters only where a later step writes into fields: the four
	 * maps are created just before loadConfSets and loadNgrams fill them. The stop-word and
	 * confusion-set loaders catch and print their own errors, so a bad path there leaves an empty
	 * list or map instead of failing construction. A bad n-gram folder path, by contrast, makes
	 * loadNgrams throw out of the constructor.
	 */
	public CorrectorWithEvalHardEval(String fngrams, String fconfSets, String languagemodel, String vocab, String fileswords, String depParserModel){
		System.out.println("Loading stopwords");
		// A missing stop-word file is reported and leaves the list empty, which only means no
		// candidate ever faces the stop-word test.
		stopWords=loadStopWords(fileswords);
		System.out.println("Loading language model...");
		// true selects the Google binary reader, which takes the vocabulary file as well as the
		// binary.
		lm=readBinary(true, vocab,languagemodel);
		System.out.println("Loaded");
		
		// Scores four fixed sentences, two pairs that differ in one word, and prints each
		// log-probability as a quick check that the model loaded; nothing from these calls is
		// kept.
		String line="En la casa , convino con ellos";
		// Trimming and splitting on runs of whitespace gives the token list scoreSentence takes;
		// every later scoring call in the correctors tokenizes the same way.
		List<String> list= Arrays.asList(line.trim().split("\\s+"));
		float logProb = lm.scoreSentence(list);
		System.out.println(line+":"+logProb);
		
		line="En la casa , convive con ellos";
		list= Arrays.asList(line.trim().split("\\s+"));
		logProb = lm.scoreSentence(list);
		System.out.println(line+":"+logProb);
		
		line="Me gusta jugar a la pelota";
		list= Arrays.asList(line.trim().split("\\s+"));
		logProb = lm.scoreSentence(list);
		System.out.println(line+":"+logProb);
		
		line="Me gusta jugar al la pelota";
		list= Arrays.asList(line.trim().split("\\s+"));
		logProb = lm.scoreSentence(list);
		System.out.println(line+":"+logProb);
		
		System.out.println("Loading dependency-parser-lemmatizer-tagger model");
		// The parser is loaded before the tables are filled; grammarCheck, used by runCorrector
		// and runCorrectorDP, depends on it.
		tbparser = new Parser(depParserModel); 
		System.out.println("Loaded");
		
		fileNgrams=fngrams;
		// The maps must exist before the two loaders below, which only add to them and never
		// create them.
		google3grams=new HashMap<String, HashMap<String, Integer>>();
		google4grams=new HashMap<String, HashMap<String, Integer>>();
		google5grams=new HashMap<String, HashMap<String, Integer>>();
		confSets=new HashMap<String, HashMap<String, ArrayList<String>>>();
		System.out.println("Loading confusion sets...");
		loadConfSets(fconfSets);
		System.out.println("Loaded.");
		System.out.println("Loading google ngrams...");
		loadNgrams(fngrams);
		System.out.println("Loaded.");
	}
	
	/**
	 * Reads one stop word per line and keeps the first occurrence of each. The contains test is
	 * linear, so loading is quadratic in the list length. On any read error the stack trace is
	 * printed and the words read so far are returned, possibly none.
	 */
	private ArrayList<String> loadStopWords(String fileswords){
		ArrayList<String> out=new ArrayList<String>();
		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(fileswords));
			String line;
			// ready() serves as the end-of-input test, so reading stops once the reader reports no
			// more data available.
			while(br.ready()){
				line=br.readLine();
				if (!out.contains(line)){
					out.add(line);
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
	
	/**
	 * Parses a text file made of blocks. A line starting with Word names the word; lines starting
	 * with Lev: 1:, Lev: 2: and Anagramas carry bracketed, comma-separated candidates; lines
	 * starting with Combined are ignored; an empty line stores the gathered candidates. Example
	 * block: "Word:casa", "Lev: 1:[cosa, caza]", then an empty line stores [cosa, caza] under
	 * bucket "4c" and word "casa".
	 */
	private void loadConfSets(String fconfSets){
		BufferedReader br ;
		try {
			br = new BufferedReader(new FileReader(fconfSets));
		
			String line;
			// word starts empty, so empty lines met before the first Word line store nothing.
			String word="";
			ArrayList<String> confSet= new ArrayList<String>();
			while (br.ready()){
				line=br.readLine();
				String[] split;
				String[] spList;
				// The word is the text between the first and second colon. A new list is started
				// here so candidates from the previous block are not carried into this one.
				if (line.startsWith("Word")){
					split=line.split(":");
					word=split[1];
					confSet = new ArrayList<String>();
				}
				if (line.startsWith("Lev: 1:")){
					// Removing the prefix and every closing bracket leaves the bare list. For
					// example "Lev: 1:[cosa, caza]" becomes "cosa, caza" and splits into two
					// candidates. An empty list "[]" becomes an empty string, which split turns
					// into one empty element that the isEmpty test drops.
					String list = line.replaceAll("Lev: 1:\\[", "");
					list=list.replaceAll("\\]", "");
					spList=list.split(", ");
					for (int i=0; i<spList.length; i++){
						if (!spList[i].isEmpty()){
							confSet.add(spList[i]);
						}
					}
				}
				if (line.startsWith("Lev: 2:")){
					// Parsed the same way as the Lev: 1: line. These candidates are appended after
					// those, so list order follows line order within the block.
					String list = line.replaceAll("Lev: 2:\\[", "");
					list=list.replaceAll("\\]", "");
					spList=list.split(", ");
					for (int i=0; i<spList.length; i++){
						if (!spList[i].isEmpty()){
							confSet.add(spList[i]);
						}
					}
				}
				if (line.startsWith("Anagramas")){
					// Anagramas lines are parsed the same way; the removed prefix includes the
					// colon directly after the keyword.
					String list = line.replaceAll("Anagramas:\\[", "");
					list=list.replaceAll("\\]", "");
					spList=list.split(", ");
					for (int i=0; i<spList.length; i++){
						if (!spList[i].isEmpty()){
							confSet.add(spList[i]);
						}
					}
				}
				// Combined lines are recognised but contribute nothing to the set.
				if (line.startsWith("Combined")){
					
				}
				
				// an empty line closes the entry of the current word
				if (line.isEmpty() && !word.isEmpty()){
					
					// The bucket key is the word length followed by its first character, the same
					// key getConfSet builds. Existing lists are extended with addAll, so a word
					// described in two blocks ends up with both blocks' candidates, repeats
					// included.
					HashMap<String,ArrayList<String>> hashList = confSets.get(String.valueOf(word.length())+word.substring(0, 1));
					if (hashList== null){
						hashList= new HashMap<String, ArrayList<String>>();
					}
					ArrayList<String> set = hashList.get(word);
					if (set==null){
						set=new ArrayList<String>();
					}
					set.addAll(confSet);
					hashList.put(word, set);
					// The put stores a bucket or list created just above; for existing ones it
					// stores the same objects again and changes nothing.
					confSets.put(String.valueOf(word.length())+word.substring(0, 1), hashList);
				}
			}
			// Reading stops at the first failing line, but every entry stored before it stays in
			// confSets.
			br.close();
		} catch (Exception e) {e.printStackTrace();
		}
	}
	
	/**
	 * Reads every file in the folder as gzipped UTF-8 text with tab-separated fields: field 0 is
	 * the n-gram and field 3 is parsed as its count. Each line adds its count to every contiguous
	 * 3-gram and 4-gram inside it, and to the whole line in the 5-gram table. A five-token line
	 * thus feeds three 3-grams, two 4-grams and one 5-gram.
	 */
	private void loadNgrams(String fngrams) {
		File folder = new File(fngrams);
		// listFiles returns null when the path is not a readable directory; the loop below then
		// throws from outside any try, which aborts the constructor.
		File[] files = folder.listFiles();
		
		// Files are read in listing order; since counts are only summed, that order does not
		// change the final totals.
		for (int f=0; f<files.length;f++){
			try
			{
				// Each file has its own try. A bad file is reported and skipped while earlier
				// files stay loaded and later ones are still read, and a failure midway through a
				// file keeps the lines already counted.
				InputStream fileStream = new FileInputStream( files[f].toString());
				InputStream gzipStream = new GZIPInputStream(fileStream);
				Reader decoder = new InputStreamReader(gzipStream, "UTF8");
				BufferedReader buffered = new BufferedReader(decoder);
	
				while (buffered.ready()){
					String line = buffered.readLine();
					String [] lineSplit = line.split("\t");
					// A line holding an underscore, unless it contains _END_, has its underscored
					// tokens cut at the first underscore before counting. Lines containing _END_
					// take the plain branch below and keep their tokens whole.
					if (line.contains("_") && !line.contains("_END_")){
						String fivegram = lineSplit[0];
						String procNgram="";
						String[] fs=fivegram.split(" ");
						for (int i=0; i<fs.length; i++){
							if (fs[i].contains("_") && !fs[i].isEmpty()){
								// For example the token Casa_x becomes Casa here and casa after
								// lowercasing; a token that starts with an underscore becomes
								// empty.
								String[] split=fs[i].split("_");
								if (split != null && split.length>0){
									fs[i]=split[0];
								}
							}
							fs[i]=fs[i].toLowerCase();
							procNgram=procNgram+fs[i]+" ";
						}
						// Drops the trailing space added after the last token.
						procNgram=procNgram.substring(0,procNgram.length()-1);
						// parseInt throws on a missing or non-numeric fourth field, and the file's
						// catch then stops reading that file.
						Integer frequency = Integer.parseInt(lineSplit[3]);
						String[] procSplit=procNgram.split(" ");
						ArrayList<String> trigrams = new ArrayList<String>();
						// The length checks let shorter lines through: a three-token line yields
						// one 3-gram and no 4-gram, and is still stored whole in the 5-gram table.
						if (procSplit.length>=3){trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);}
						if (procSplit.length>=4){trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);}
						if (procSplit.length>=5){trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);}
						
						// Overlapping windows add up across lines. For example "b c d" taken from
						// the lines "a b c d e" (count 3) and "b c d e f" (count 4) totals 7.
						for (String ngr:trigrams){
							load3grams(ngr, frequency);
						}
						
						ArrayList<String> fourgrams = new ArrayList<String>();
						if (procSplit.length>=4){fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);}
						if (procSplit.length>=5){fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);}
						
						for (String ngr:fourgrams){
							load4grams(ngr, frequency);
						}
						
						// The whole processed line goes to the 5-gram table whatever its token
						// count.
						load5grams(procNgram, frequency);
					}
					else {
						String fivegram = lineSplit[0];
						// Lines without an underscore, or with _END_, are only lowercased; the
						// windowing and counting then match the branch above.
						String procNgram=fivegram.toLowerCase();
						Integer frequency = Integer.parseInt(lineSplit[3]);
						String[] procSplit=procNgram.split(" ");
						ArrayList<String> trigrams = new ArrayList<String>();
						if (procSplit.length>=3){trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);}
						if (procSplit.length>=4){trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);}
						if (procSplit.length>=5){trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);}
						
						for (String ngr:trigrams){
							load3grams(ngr, frequency);
						}
						
						ArrayList<String> fourgrams = new ArrayList<String>();
						if (procSplit.length>=4){fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);}
						if (procSplit.length>=5){fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);}
						
						for (String ngr:fourgrams){
							load4grams(ngr, frequency);
						}
						load5grams(procNgram, frequency);
					}
				}
				buffered.close();

				
			} catch (Exception e) {
				e.printStackTrace();
				}
		}
	}
	
	/**
	 * Adds frequency to the running total of ngr. The bucket key is its first two characters, so
	 * ngr must be at least two characters long; a shorter string throws and ends the current file
	 * in loadNgrams. Example: adding 7 and then 5 for "la casa de" leaves 12 under bucket "la".
	 * Totals are int sums and wrap past Integer.MAX_VALUE.
	 */
	private void load3grams(String ngr, Integer frequency){
		String firstKey=ngr.substring(0, 2);
		HashMap<String, Integer> hash3 = google3grams.get(firstKey);
		
		if (hash3==null){
			hash3=new HashMap<String, Integer>();
		}
		Integer value = hash3.get(ngr);
		if (value==null){
			value=0;
		}
		value=value+frequency;
		hash3.put(ngr, value);
		// Putting the bucket back stores a newly created map; for an existing bucket it has no
		// effect.
		google3grams.put(firstKey, hash3);
	}
	
	/**
	 * Same accumulation as load3grams, writing into the 4-gram table.
	 */
	private void load4grams(String ngr, Integer frequency){
		String firstKey=ngr.substring(0, 2);
		HashMap<String, Integer> hash4 = google4grams.get(firstKey);
		
		if (hash4==null){
			hash4=new HashMap<String, Integer>();
		}
		Integer value = hash4.get(ngr);
		if (value==null){
			value=0;
		}
		value=value+frequency;
		hash4.put(ngr, value);
		google4grams.put(firstKey, hash4);
	}
	
	/**
	 * Same accumulation as load3grams, writing into the 5-gram table. loadNgrams passes whole
	 * lines here, so keys may hold fewer than five words.
	 */
	private void load5grams(String ngr, Integer frequency){
		String firstKey=ngr.substring(0, 2);
		HashMap<String, Integer> hash5 = google5grams.get(firstKey);
		
		if (hash5==null){
			hash5=new HashMap<String, Integer>();
		}
		Integer value = hash5.get(ngr);
		if (value==null){
			value=0;
		}
		value=value+frequency;
		hash5.put(ngr, value);
		google5grams.put(firstKey, hash5);
	}
	

	
	/**
	 * Counts ngram by streaming one gzipped file, named from the folder path, a fixed prefix and
	 * the file argument, instead of reading the in-memory tables. Only lines that hold an
	 * underscore and no _END_ are considered. Their tokens are cut and lowercased as in
	 * loadNgrams, then n picks whether the line's 3-grams, its 4-grams or its whole five tokens
	 * are compared with ngram, and field 3 is added on each match. Any exception, including a
	 * missing file, returns the total gathered so far.
	 */
	private int getFrequencyOfNgram(String ngram, int n, String file){
		Integer out=0;
		try {
			InputStream fileStream = new FileInputStream(fileNgrams+"googlebooks-spa-all-5gram-20120701-"+file+".gz");
			InputStream gzipStream = new GZIPInputStream(fileStream);
			Reader decoder = new InputStreamReader(gzipStream, "UTF8");
			BufferedReader buffered = new BufferedReader(decoder);

			while (buffered.ready()){
				String line = buffered.readLine();
				String [] lineSplit = line.split("\t");
				if (line.contains("_") && !line.contains("_END_")){
					String fivegram = lineSplit[0];
					String procNgram="";
					String[] fs=fivegram.split(" ");
					// Exactly five tokens are read, so a matching line with fewer throws and ends
					// the scan with the partial total.
					for (int i=0; i<5; i++){
						if (fs[i].contains("_") && !fs[i].isEmpty()){
							String[] split=fs[i].split("_");
							fs[i]=split[0];
						}
						fs[i]=fs[i].toLowerCase();
						procNgram=procNgram+fs[i]+" ";
					}
					procNgram=procNgram.substring(0,procNgram.length()-1);
					// n of 3 compares all three 3-grams of the line, n of 4 both 4-grams, and any
					// other value the whole line; a line matching twice adds its count twice.
					if (n==3){
						String[] procSplit=procNgram.split(" ");
						ArrayList<String> trigrams = new ArrayList<String>();
						trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
						trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
						trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
						for (String ngr:trigrams){
							if (ngr.equals(ngram)){
								Integer frequency = Integer.parseInt(lineSplit[3]);
								out=out+frequency;
							}
						}
					}
					else{
						if (n==4){
							String[] procSplit=procNgram.split(" ");
							ArrayList<String> fourgrams = new ArrayList<String>();
							fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
							fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
							for (String ngr:fourgrams){
								if (ngr.equals(ngram)){
									Integer frequency = Integer.parseInt(lineSplit[3]);
									out=out+frequency;
								}
							}
						}
						else {
							if (procNgram.equals(ngram)){
								Integer frequency = Integer.parseInt(lineSplit[3]);
								out=out+frequency;
							}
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
	 * Sums the table counts of those n-grams of a five-word window that contain its first word:
	 * for n 3 only words 0 to 2, for n 4 only words 0 to 3, otherwise the whole string as a
	 * 5-gram. For "a b c d e" with n 3 it looks up just "a b c". Because every n-gram summed holds
	 * the word, an original and a candidate differ only in n-grams the replacement changes. The
	 * sibling methods below follow the same idea for the other positions.
	 */
	private int getFrequencyOfNgram1stWord(String ngram, int n){
		Integer out=0;
		if (n==3){
			// n 3 needs at least three space-separated tokens and n 4 at least four, or the
			// indexing throws; the windows built by the correctors have five.
			String[] procSplit=ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();
			trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
			for (String ngr:trigrams){
				// The bucket key is the same two-character prefix load3grams used when storing.
				HashMap<String, Integer> hash3rd=google3grams.get(ngr.substring(0, 2));
				if (hash3rd != null){
					Integer freq3rd=hash3rd.get(ngr);
					if (freq3rd != null){
						// A missing bucket or n-gram adds nothing, so unseen n-grams score zero
						// instead of failing.
						out=out+freq3rd;
					}
				}
			}
		}
		else{
			if (n==4){
				String[] procSplit=ngram.split(" ");
				ArrayList<String> fourgrams = new ArrayList<String>();
				fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
				for (String ngr:fourgrams){
					HashMap<String, Integer> hash4th=google4grams.get(ngr.substring(0, 2));
					if (hash4th != null){
						Integer freq4th=hash4th.get(ngr);
						if (freq4th != null){
							out=out+freq4th;
						}
					}
				}
			}
			else {
				// This branch covers n 5 and any other value: the string itself is the 5-gram key.
				HashMap<String, Integer> hash5th=google5grams.get(ngram.substring(0, 2));
				if (hash5th != null){
					Integer freq5th=hash5th.get(ngram);
					if (freq5th != null){
						out=out+freq5th;
					}
				}
			}
		}
		return out;
	}
	
	/**
	 * For the middle word every 3-gram and 4-gram of the window contains it, so n 3 sums the
	 * 3-grams at words 0-2, 1-3 and 2-4, and n 4 sums both 4-grams. Example: if "a b c" has 4, "b
	 * c d" is absent and "c d e" has 6, the n 3 result is 10.
	 */
	private int getFrequencyOfNgram3rdWord(String ngram, int n){
		Integer out=0;
		if (n==3){
			String[] procSplit=ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();
			trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
			trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
			for (String ngr:trigrams){
				HashMap<String, Integer> hash3rd=google3grams.get(ngr.substring(0, 2));
				if (hash3rd != null){
					Integer freq3rd=hash3rd.get(ngr);
					if (freq3rd != null){
						out=out+freq3rd;
					}
				}
			}
		}
		else{
			if (n==4){
				String[] procSplit=ngram.split(" ");
				ArrayList<String> fourgrams = new ArrayList<String>();
				fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
				fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
				for (String ngr:fourgrams){
					HashMap<String, Integer> hash4th=google4grams.get(ngr.substring(0, 2));
					if (hash4th != null){
						Integer freq4th=hash4th.get(ngr);
						if (freq4th != null){
							out=out+freq4th;
						}
					}
				}
			}
			else {
				HashMap<String, Integer> hash5th=google5grams.get(ngram.substring(0, 2));
				if (hash5th != null){
					Integer freq5th=hash5th.get(ngram);
					if (freq5th != null){
						out=out+freq5th;
					}
				}
			}
		}
		return out;
	}
	
	/**
	 * For the second word, the 3-grams at words 0-2 and 1-3 contain it while 2-4 does not and is
	 * left out; both 4-grams contain it. n 3 needs four tokens and n 4 needs five.
	 */
	private int getFrequencyOfNgram2ndWord(String ngram, int n){
		Integer out=0;
		if (n==3){
			String[] procSplit=ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();
			trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
			trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			for (String ngr:trigrams){
				HashMap<String, Integer> hash3rd=google3grams.get(ngr.substring(0, 2));
				if (hash3rd != null){
					Integer freq3rd=hash3rd.get(ngr);
					if (freq3rd != null){
						out=out+freq3rd;
					}
				}
			}
		}
		else{
			if (n==4){
				String[] procSplit=ngram.split(" ");
				ArrayList<String> fourgrams = new ArrayList<String>();
				fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
				fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
				for (String ngr:fourgrams){
					HashMap<String, Integer> hash4th=google4grams.get(ngr.substring(0, 2));
					if (hash4th != null){
						Integer freq4th=hash4th.get(ngr);
						if (freq4th != null){
							out=out+freq4th;
						}
					}
				}
			}
			else {
				HashMap<String, Integer> hash5th=google5grams.get(ngram.substring(0, 2));
				if (hash5th != null){
					Integer freq5th=hash5th.get(ngram);
					if (freq5th != null){
						out=out+freq5th;
					}
				}
			}
		}
		return out;
	}

    /**
     * For the fourth word the 3-grams at words 1-3 and 2-4 are summed, skipping 0-2, along with
     * both 4-grams. In the 5-gram branch the single lookup is assigned rather than added, which
     * gives the same result since res starts at zero.
     */
    private int getFrequencyOfNgram4thWord(String term, int n) {
        Integer res = 0;
        if(n == 3) {
            String[] ngram_split = term.split(" ");

            ArrayList<String> ngramsToSearch = new ArrayList<>();
            ngramsToSearch.add(ngram_split[1] + " " + ngram_split[2] + " " + ngram_split[3]);
            ngramsToSearch.add(ngram_split[2] + " " + ngram_split[3] + " " + ngram_split[4]);

            Iterator<String> it_ngram = ngramsToSearch.iterator();

            while(it_ngram.hasNext()) {
                String ngram = it_ngram.next();
                // n-gram tables are bucketed by the first two characters
                HashMap<String, Integer> hash3rd = google3grams.get(ngram.substring(0, 2));
                if(hash3rd != null) {
                    Integer freq3rd = hash3rd.get(ngram);
                    if(freq3rd != null)
                        res += freq3rd;
                }

            }
            return res;
        }

        else if (n == 4) {
            String[] ngram_split = term.split(" ");

            ArrayList<String> ngramsToSearch = new ArrayList<>();
            ngramsToSearch.add(ngram_split[0] + " " + ngram_split[1] + " " + ngram_split[2] + " " + ngram_split[3]);
            ngramsToSearch.add(ngram_split[1] + " " + ngram_split[2] + " " + ngram_split[3] + " " + ngram_split[4]);

            Iterator<String> it_ngram = ngramsToSearch.iterator();

            while(it_ngram.hasNext()) {
                String ngram = it_ngram.next();
                HashMap<String, Integer> hash4th = google4grams.get(ngram.substring(0, 2));
                if(hash4th != null) {
                    Integer freq4th = hash4th.get(ngram);
                    if(freq4th != null)
                        res += freq4th;
                }

            }
            return res;
        }
        else {
            HashMap<String, Integer> hash5th = google5grams.get(term.substring(0, 2));
            if(hash5th != null) {
                Integer freq5th = hash5th.get(term);
                if(freq5th != null)
                    res = freq5th;
            }
            return res;
        }

    }


    /**
     * For the last word only the 3-gram at words 2-4 and the 4-gram at words 1-4 contain it, so
     * each size contributes one lookup.
     */
    private int getFrequencyOfNgram5thWord(String term, int n) {
        Integer res = 0;
        if(n == 3) {
            String[] ngram_split = term.split(" ");

            ArrayList<String> ngramsToSearch = new ArrayList<>();
            ngramsToSearch.add(ngram_split[2] + " " + ngram_split[3] + " " + ngram_split[4]);

            Iterator<String> it_ngram = ngramsToSearch.iterator();

            while(it_ngram.hasNext()) {
                String ngram = it_ngram.next();
                HashMap<String, Integer> hash3rd = google3grams.get(ngram.substring(0, 2));
                if(hash3rd != null) {
                    Integer freq3rd = hash3rd.get(ngram);
                    if(freq3rd != null)
                        res += freq3rd;
                }

            }
            return res;

        }

        else if (n == 4) {
            String[] ngram_split = term.split(" ");

            ArrayList<String> ngramsToSearch = new ArrayList<>();
            ngramsToSearch.add(ngram_split[1] + " " + ngram_split[2] + " " + ngram_split[3] + " " + ngram_split[4]);

            Iterator<String> it_ngram = ngramsToSearch.iterator();

            while(it_ngram.hasNext()) {
                String ngram = it_ngram.next();
                HashMap<String, Integer> hash4th = google4grams.get(ngram.substring(0, 2));
                if(hash4th != null) {
                    Integer freq4th = hash4th.get(ngram);
                    if(freq4th != null)
                        res += freq4th;
                }

            }
            return res;
        }
        else {
            HashMap<String, Integer> hash5th = google5grams.get(term.substring(0, 2));
            if(hash5th != null) {
                Integer freq5th = hash5th.get(term);
                if(freq5th != null)
                    res = freq5th;
            }
            return res;
        }

    }


    /**
     * Returns a new list holding the confusion set of the window's fifth token. It is empty when
     * the window has fewer than five tokens or the word has no set. Because the elements are
     * copied into a fresh list, callers can change the result without touching confSets.
     */
    private ArrayList<String> FifthWord(String term) {

        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");

        if (term_parts.length > 4) {
            ArrayList<String> cs = getConfSet(term_parts[4]);
            if(cs != null)
                for(String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }

        return conf_set;
    }

    /**
     * Same as FifthWord for the fourth token, index 3.
     */
    private ArrayList<String> FourthWord(String term) {

        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");

        if (term_parts.length > 3) {
            ArrayList<String> cs = getConfSet(term_parts[3]);
            if(cs != null)
                for(String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }

        return conf_set;
    }

    /**
     * Same as FifthWord for the third token, index 2.
     */
    private ArrayList<String> ThirdWord(String term) {

        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");

        if (term_parts.length > 2) {
            ArrayList<String> cs = getConfSet(term_parts[2]);
            if(cs != null)
                for(String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }

        return conf_set;
    }

    /**
     * Same as FifthWord for the second token, index 1.
     */
    private ArrayList<String> SecondWord(String term) {

        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");

        if (term_parts.length > 1) {
            ArrayList<String> cs = getConfSet(term_parts[1]);
            if (cs != null)
                for (String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }

        return conf_set;
    }

    /**
     * Same as FifthWord for the first token. split always yields at least one element, so the
     * length check always passes here.
     */
    private ArrayList<String> FirstWord(String term) {
        ArrayList<String> conf_set = new ArrayList<>();
        String[] term_parts = term.split(" ");
        if(term_parts.length > 0) {
            ArrayList<String> cs = getConfSet(term_parts[0]);
            if(cs != null)
                for(String elem : cs)
                    conf_set.add(elem);

            return conf_set;
        }
        return conf_set;
    }

    /**
     * Looks the word up under its length-and-first-letter bucket, for example "casa" under "4c". A
     * missing bucket makes the second get throw and an empty word makes substring throw; both land
     * in the catch and give an empty list. A present bucket without the word returns null, which
     * the five callers above test for.
     */
    private ArrayList<String> getConfSet(String word) {
        try {
            // confusion sets are grouped by word length followed by the first letter
            return confSets.get(word.length() + word.substring(0, 1)).get(word);
        }
        catch (Exception e) {
            return new ArrayList<>();
        }
    }

	/**
	 * Expects seven arguments: n-gram folder, confusion-set file, test file, language-model
	 * binary, its vocabulary, stop-word file and parser model. args[2] is read here and the rest
	 * go to the constructor. For each test sentence it runs all nine correctors and fills two
	 * groups of counters per corrector. Suggestion counters judge gold positions by whether the
	 * expected word was proposed, and detection counters judge every token by whether it was
	 * flagged.
	 */
	public static void main(String[] args) {
		
		CorrectorWithEvalHardEval c = new CorrectorWithEvalHardEval(args[0], args[1], args[3], args[4], args[5], args[6]);
		
		//baseline 3-5 grams 
		int tp345 =0;
		// Each corrector has eight counters. tp, fp and fn are per gold position: the expected
		// word was proposed, only other words were proposed, or nothing was. tn counts tokens that
		// are neither gold nor flagged. The errors* counters work per token, and tn and errorsTN
		// are always raised together.
		int fp345 =0;
		int tn345 =0;
		int fn345 =0;
		
		int errorsTP345 =0;
		int errorsFP345 =0;
		int errorsTN345 =0;
		int errorsFN345 =0;
		
		//baseline 3 grams 
		int tpBaselineo3 =0;
		int fpBaselineo3 =0;
		int tnBaselineo3 =0;
		int fnBaselineo3 =0;
		
		int errorsTPBaselineo3 =0;
		int errorsFPBaselineo3 =0;
		int errorsTNBaselineo3 =0;
		int errorsFNBaselineo3 =0;
		
		//baseline 3-4 grams 
		int tpBaseline34 =0;
		int fpBaseline34 =0;
		int tnBaseline34 =0;
		int fnBaseline34 =0;
		
		int errorsTPBaseline34 =0;
		int errorsFPBaseline34 =0;
		int errorsTNBaseline34 =0;
		int errorsFNBaseline34 =0;
		
		//baseline 4-5 grams 
		int tpBaseline45 =0;
		int fpBaseline45 =0;
		int tnBaseline45 =0;
		int fnBaseline45 =0;
		
		int errorsTPBaseline45 =0;
		int errorsFPBaseline45 =0;
		int errorsTNBaseline45 =0;
		int errorsFNBaseline45 =0;
		
		
		//baseline 4 grams 
		int tpBaselineo4 =0;
		int fpBaselineo4 =0;
		int tnBaselineo4 =0;
		int fnBaselineo4 =0;
		
		int errorsTPBaselineo4 =0;
		int errorsFPBaselineo4 =0;
		int errorsTNBaselineo4 =0;
		int errorsFNBaselineo4 =0;
		
		//baseline 5 grams 
		int tpBaselineo5 =0;
		int fpBaselineo5 =0;
		int tnBaselineo5 =0;
		int fnBaselineo5 =0;
		
		int errorsTPBaselineo5 =0;
		int errorsFPBaselineo5 =0;
		int errorsTNBaselineo5 =0;
		int errorsFNBaselineo5 =0;
		
		//LM corrector
		int tpLM =0;
		int fpLM =0;
		int tnLM =0;
		int fnLM =0;
		
		int errorsTPLM =0;
		int errorsFPLM =0;
		int errorsTNLM =0;
		int errorsFNLM =0;
		
		
		//DP corrector
		int tpDP =0;
		int fpDP =0;
		int tnDP =0;
		int fnDP =0;

		int errorsTPDP =0;
		int errorsFPDP =0;
		int errorsTNDP =0;
		int errorsFNDP =0;
		
		//full corrector
 		int tp =0;
		int fp =0;
		int tn =0;
		int fn =0;

		int errorsTP =0;
		int errorsFP =0;
		int errorsTN =0;
		int errorsFN =0;
		
		int total = 0;
		
		try {
			// records of three lines: sentence, solutions as [index:word,...], a skipped line
			BufferedReader br = new BufferedReader(new FileReader(args[2]));
			// cont cycles through 0, 1 and 2 to track which line of the three-line record comes
			// next.
			int cont = 0;
			String line = "";
			// A file that ends right after a sentence line still counts that sentence in total,
			// but it is never evaluated.
			while(br.ready()) {
				if(cont == 0) {
					line = br.readLine();
					total ++;
					cont ++;
				}
				else if(cont == 1) {
					// State 1 parses the gold corrections and runs every corrector on the sentence
					// read in state 0.
					String solutions = br.readLine();
					HashMap<Integer, String> sols = new HashMap<Integer, String>();
					// Brackets are stripped and entries split on commas, so "[2:casa,5:vino]"
					// gives {2=casa, 5=vino}. "[]" becomes an empty string and yields no entries,
					// meaning the sentence holds no errors. Indices are 0-based positions in the
					// sentence split on single spaces, the same positions the correctors use as
					// keys.
					solutions = solutions.replaceAll("\\[", "");
					solutions = solutions.replaceAll("\\]", "");
					String splitSol[] = solutions.isEmpty() ? new String[0] : solutions.split(",");
					for(int i = 0;i< splitSol.length;i++) {
						String w = splitSol[i];
						// Each entry needs a colon and a numeric index, or the exception ends the
						// whole evaluation through the outer catch; a repeated index keeps the
						// last word.
						String index = w.split(":")[0];
						String word = w.split(":")[1];
						sols.put(Integer.parseInt(index), word);
					}
					
					System.out.println("***************************************");
					System.out.println(line);
					
					// Correctors return null for empty input or when they fail internally. The
					// next get or containsKey on that null throws and ends the whole run, so the
					// totals printed afterwards cover only the sentences before it.
					HashMap<Integer,ArrayList<String>> output1  = c.runCorrectorBaseline(line);
					
					//suggestions
					Iterator<Integer> it = sols.keySet().iterator();
					// Suggestion scoring: a gold position the corrector flagged is tp if its list
					// holds the expected word and fp otherwise, and an unflagged gold position is
					// fn. Flagged positions outside the gold set are not counted in this loop.
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						// get returns null for an unflagged position, which routes it to fn.
						if(output1.get(wi) != null) {
							if(output1.get(wi).contains(sugg)) {
								tp345++;
							}else {
								fp345++;
							}
						}else {
							fn345++;
						}
						
					}
					
					// Detection scoring visits each token index once. For this corrector a flagged
					// token without a gold entry adds one false positive however many words were
					// proposed.
					String[] tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output1.containsKey(i)) {
							tn345++;
							errorsTN345++;
						}else if(!sols.containsKey(i) && output1.containsKey(i)) {
							errorsFP345++;
						}
						else if(sols.containsKey(i) && output1.containsKey(i)) {
							errorsTP345++;
						}
						else if(sols.containsKey(i) && !output1.containsKey(i)) {
							errorsFN345++;
						}
					}
					
					
					//baseline 3 grams
					HashMap<Integer,ArrayList<String>> output5  = c.runCorrectorBaseline3grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output5.get(wi) != null) {
							if(output5.get(wi).contains(sugg)) {
								tpBaselineo3++;
							}else {
								fpBaselineo3++;
							}
						}else {
							fnBaselineo3++;
						}
						
					}
					
					// Here a flagged non-gold token adds one false positive per proposed word. A
					// flagged gold token adds one true positive plus one false positive for each
					// proposal beyond the first, so three proposals at a gold position give TP+1
					// and FP+2.
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output5.containsKey(i)) {
							tnBaselineo3++;
							errorsTNBaselineo3++;
						}else if(!sols.containsKey(i) && output5.containsKey(i)) {
							errorsFPBaselineo3+= output5.get(i).size();
						}
						else if(sols.containsKey(i) && output5.containsKey(i)) {
							errorsTPBaselineo3++;
							if(output5.get(i).size() > 1) {
								errorsFPBaselineo3+= output5.get(i).size()-1;
							}
						}
						else if(sols.containsKey(i) && !output5.containsKey(i)) {
							errorsFNBaselineo3++;
						}
					}
					
					
					//baseline 3-4 grams
					HashMap<Integer,ArrayList<String>> output6  = c.runCorrectorBaseline4and3grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output6.get(wi) != null) {
							if(output6.get(wi).contains(sugg)) {
								tpBaseline34++;
							}else {
								fpBaseline34++;
							}
						}else {
							fnBaseline34++;
						}
						
					}
					
					// Per-proposal false-positive counting, as for the 3-gram baseline.
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output6.containsKey(i)) {
							tnBaseline34++;
							errorsTNBaseline34++;
						}else if(!sols.containsKey(i) && output6.containsKey(i)) {
							errorsFPBaseline34+= output6.get(i).size();
						}
						else if(sols.containsKey(i) && output6.containsKey(i)) {
							errorsTPBaseline34++;
							if(output6.get(i).size() > 1) {
								errorsFPBaseline34+= output6.get(i).size()-1;
							}
						}
						else if(sols.containsKey(i) && !output6.containsKey(i)) {
							errorsFNBaseline34++;
						}
					}
					
					
					//baseline 4-5 grams
					HashMap<Integer,ArrayList<String>> output9  = c.runCorrectorBaseline4and5grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output9.get(wi) != null) {
							if(output9.get(wi).contains(sugg)) {
								tpBaseline45++;
							}else {
								fpBaseline45++;
							}
						}else {
							fnBaseline45++;
						}
						
					}
					
					// For the 4-5-gram baseline each wrongly flagged token adds exactly one false
					// positive, and extra proposals at gold positions cost nothing.
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output9.containsKey(i)) {
							tnBaseline45++;
							errorsTNBaseline45++;
						}else if(!sols.containsKey(i) && output9.containsKey(i)) {
							errorsFPBaseline45+= 1;
						}
						else if(sols.containsKey(i) && output9.containsKey(i)) {
							errorsTPBaseline45++;
							
						}
						else if(sols.containsKey(i) && !output9.containsKey(i)) {
							errorsFNBaseline45++;
						}
					}
					
					
					//baseline 4 grams
					HashMap<Integer,ArrayList<String>> output7  = c.runCorrectorBaseline4grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output7.get(wi) != null) {
							if(output7.get(wi).contains(sugg)) {
								tpBaselineo4++;
							}else {
								fpBaselineo4++;
							}
						}else {
							fnBaselineo4++;
						}
						
					}
					
					// Per-proposal false-positive counting, as for the 3-gram baseline.
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output7.containsKey(i)) {
							tnBaselineo4++;
							errorsTNBaselineo4++;
						}else if(!sols.containsKey(i) && output7.containsKey(i)) {
							errorsFPBaselineo4+= output7.get(i).size();
						}
						else if(sols.containsKey(i) && output7.containsKey(i)) {
							errorsTPBaselineo4++;
							if(output7.get(i).size() > 1) {
								errorsFPBaselineo4+= output7.get(i).size()-1;
							}
						}
						else if(sols.containsKey(i) && !output7.containsKey(i)) {
							errorsFNBaselineo4++;
						}
					}
					
					
					//baseline 5 grams
					HashMap<Integer,ArrayList<String>> output8  = c.runCorrectorBaseline5grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output8.get(wi) != null) {
							if(output8.get(wi).contains(sugg)) {
								tpBaselineo5++;
							}else {
								fpBaselineo5++;
							}
						}else {
							fnBaselineo5++;
						}
						
					}
					
					// One false positive per wrongly flagged token, as for the 4-5-gram baseline.
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output8.containsKey(i)) {
							tnBaselineo5++;
							errorsTNBaselineo5++;
						}else if(!sols.containsKey(i) && output8.containsKey(i)) {
							errorsFPBaselineo5+= 1;
						}
						else if(sols.containsKey(i) && output8.containsKey(i)) {
							errorsTPBaselineo5++;
							
						}
						else if(sols.containsKey(i) && !output8.containsKey(i)) {
							errorsFNBaselineo5++;
						}
					}
					
					
					//LM corrector
					HashMap<Integer,ArrayList<String>> output2  = c.runCorrectorLM(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output2.get(wi) != null) {
							if(output2.get(wi).contains(sugg)) {
								tpLM++;
							}else {
								fpLM++;
							}
						}else {
							fnLM++;
						}
						
					}
					
					// Per-proposal false-positive counting for the language-model corrector.
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output2.containsKey(i)) {
							tnLM++;
							errorsTNLM++;
						}else if(!sols.containsKey(i) && output2.containsKey(i)) {
							errorsFPLM+= output2.get(i).size();
						}
						else if(sols.containsKey(i) && output2.containsKey(i)) {
							errorsTPLM++;
							if(output2.get(i).size() > 1) {
								errorsFPLM+= output2.get(i).size()-1;
							}
						}
						else if(sols.containsKey(i) && !output2.containsKey(i)) {
							errorsFNLM++;
						}
					}
					
					
					//DP corrector
					HashMap<Integer,ArrayList<String>> output4  = c.runCorrectorDP(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output4.get(wi) != null) {
							if(output4.get(wi).contains(sugg)) {
								tpDP++;
							}else {
								fpDP++;
							}
						}else {
							fnDP++;
						}
						
					}
					
					// One false positive per wrongly flagged token for the parser-checked
					// corrector.
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output4.containsKey(i)) {
							tnDP++;
							errorsTNDP++;
						}else if(!sols.containsKey(i) && output4.containsKey(i)) {
							errorsFPDP+=1;
						}
						else if(sols.containsKey(i) && output4.containsKey(i)) {
							errorsTPDP++;
							
						}
						else if(sols.containsKey(i) && !output4.containsKey(i)) {
							errorsFNDP++;
						}
					}
					
					//full corrector
					HashMap<Integer,ArrayList<String>> output3  = c.runCorrector(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output3.get(wi) != null) {
							if(output3.get(wi).contains(sugg)) {
								tp++;
							}else {
								fp++;
							}
						}else {
							fn++;
						}
						
					}
					
					// One false positive per wrongly flagged token for the full corrector.
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output3.containsKey(i)) {
							tn++;
							errorsTN++;
						}else if(!sols.containsKey(i) && output3.containsKey(i)) {
							errorsFP++;
						}
						else if(sols.containsKey(i) && output3.containsKey(i)) {
							errorsTP++;
							
						}
						else if(sols.containsKey(i) && !output3.containsKey(i)) {
							errorsFN++;
						}
						
					}
					
					// Moving to state 2 makes the next pass read and drop the record's third line.
					cont++;
				}
				else if(cont == 2) {
					// The third line of each record is read only to skip it, and cont returns to 0
					// for the next sentence.
					br.readLine();
					cont = 0;
				}
			}
			br.close();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		// Each F1 below is 2tp / (2tp + fp + fn) times 100, computed in double; when all three
		// counts are zero it is 0/0 and prints NaN. Example: tp 6, fp 2 and fn 4 give 12 / 18 *
		// 100 = 66.67.
		System.out.println("Number of sentences:"+total);

		System.out.println("------------------------------------------------------------------------------------------");
		System.out.println("Suggestion.tpbaseline3:"+tpBaselineo3);
		System.out.println("Suggestion.fpbaseline3:"+fpBaselineo3);
		System.out.println("Suggesion.tnbaseline3:"+tnBaselineo3);
		System.out.println("Suggestion.fnbaseline3:"+fnBaselineo3);
		double F1B3 = (double)(2*tpBaselineo3)/(double)(2*tpBaselineo3+fpBaselineo3+fnBaselineo3)*100;
		System.out.println("Suggestion.F1Baseline3:"+F1B3);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline3:"+errorsTPBaselineo3);
		System.out.println("ErrorDetection.fpbaseline3:"+errorsFPBaselineo3);
		System.out.println("ErrorDetection.tnbaseline3:"+errorsTNBaselineo3);
		System.out.println("ErrorDetection.fnbaseline3:"+errorsFNBaselineo3);
		// Detection F1 uses the per-token counters with the same formula; for this baseline
		// errorsFP includes the extra proposals counted above.
		double errorsF1B3 = (double)(2*errorsTPBaselineo3)/(double)(2*errorsTPBaselineo3+errorsFPBaselineo3+errorsFNBaselineo3)*100;
		System.out.println("ErrorDetection.F1Baseline3:"+errorsF1B3);
		
		System.out.println("------------------------------------------------------------------------------------------");
		System.out.println("Suggestion.tpbaselineo4:"+tpBaselineo4);
		System.out.println("Suggestion.fpbaselineo4:"+fpBaselineo4);
		System.out.println("Suggesion.tnbaselineo4:"+tnBaselineo4);
		System.out.println("Suggestion.fnbaselineo4:"+fnBaselineo4);
		double F1Bo4 = (double)(2*tpBaselineo4)/(double)(2*tpBaselineo4+fpBaselineo4+fnBaselineo4)*100;
		System.out.println("Suggestion.F1Baselineo4:"+F1Bo4);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaselineo4:"+errorsTPBaselineo4);
		System.out.println("ErrorDetection.fpbaselineo4:"+errorsFPBaselineo4);
		System.out.println("ErrorDetection.tnbaselineo4:"+errorsTNBaselineo4);
		System.out.println("ErrorDetection.fnbaselineo4:"+errorsFNBaselineo4);
		double errorsF1Bo4 = (double)(2*errorsTPBaselineo4)/(double)(2*errorsTPBaselineo4+errorsFPBaselineo4+errorsFNBaselineo4)*100;
		System.out.println("ErrorDetection.F1Baselineo4:"+errorsF1Bo4);
		
		System.out.println("Suggestion.tpbaseline3-4:"+tpBaseline34);
		System.out.println("Suggestion.fpbaseline3-4:"+fpBaseline34);
		System.out.println("Suggesion.tnbaseline3-4:"+tnBaseline34);
		System.out.println("Suggestion.fnbaseline3-4:"+fnBaseline34);
		double F1B4 = (double)(2*tpBaseline34)/(double)(2*tpBaseline34+fpBaseline34+fnBaseline34)*100;
		System.out.println("Suggestion.F1Baseline3-4:"+F1B4);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline3-4:"+errorsTPBaseline34);
		System.out.println("ErrorDetection.fpbaseline3-4:"+errorsFPBaseline34);
		System.out.println("ErrorDetection.tnbaseline3-4:"+errorsTNBaseline34);
		System.out.println("ErrorDetection.fnbaseline3-4:"+errorsFNBaseline34);
		double errorsF1B4 = (double)(2*errorsTPBaseline34)/(double)(2*errorsTPBaseline34+errorsFPBaseline34+errorsFNBaseline34)*100;
		System.out.println("ErrorDetection.F1Baseline3-4:"+errorsF1B4);
		System.out.println("------------------------------------------------------------------------------------------");
		
		
		System.out.println("Suggestion.tpLM:"+tpLM);
		System.out.println("Suggestion.fpLM:"+fpLM);
		System.out.println("Suggestion.tnLM:"+tnLM);
		System.out.println("Suggestion.fnLM:"+fnLM);
		double F1LM = (double)(2*tpLM)/(double)(2*tpLM+fpLM+fnLM)*100;
		System.out.println("Suggestion.F1LM:"+F1LM);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpLM:"+errorsTPLM);
		System.out.println("ErrorDetection.fpLM:"+errorsFPLM);
		System.out.println("ErrorDetection.tnLM:"+errorsTNLM);
		System.out.println("ErrorDetection.fnLM:"+errorsFNLM);
		double errorsF1LM = (double)(2*errorsTPLM)/(double)(2*errorsTPLM+errorsFPLM+errorsFNLM)*100;
		System.out.println("Suggestion.ErrorDetection.F1LM:"+errorsF1LM);
		System.out.println("------------------------------------------------------------------------------------------");
		
	}

	// Scans the first line of the text in five-word windows, scores candidate replacement words for each
	// position with frequency counts and the language model, and collects accepted suggestions by word index.
	public HashMap<Integer, ArrayList<String>> runCorrector(String text){
	    	
	    	// Only the first line is processed, because the loop returns after its first pass;
	    	// empty or blank text skips the loop and returns null, and any exception prints a
	    	// trace and returns null. A candidate must pass three tests in order. Its weighted
	    	// count, 10 times the 5-gram count plus 5 times the 4-gram sum plus the 3-gram sum,
	    	// must beat the original's. A stop-word candidate must not lower the language-model
	    	// score. grammarCheck must accept it. Example: original 0 + 10 + 30 = 40 against
	    	// candidate 10 + 15 + 20 = 45 passes the first test.
	    	try{
		   	Scanner s = new Scanner(text);
		   	HashMap<Integer,  ArrayList<String>> suggestions = new HashMap<Integer,  ArrayList<String>> () ;
		   	while(s.hasNext()){
					
			    	String line = s.nextLine();
			    	
			    	System.out.println("-------------------------LMDP--------------------------");
			    	
			    	// Lowercasing matches the lowercased keys in the n-gram tables; the
			    	// language-model scores below are also taken on the lowercased text.
			    	line = line.toLowerCase();
			    	
			    	//Get five-grams
	    			ArrayList<String> fivegrams = new ArrayList<String>();
	    			String[] split = line.split(" ");
	    			// A sentence of N space-separated tokens gives N-4 windows, window k covering
	    			// tokens k to k+4, and fewer than five tokens give no windows and an empty
	    			// map. The inner bound j<split.length never cuts a window short because i
	    			// stops at N-5.
	    			for(int i=0; i<split.length-4; i++){
					String fivegram ="";
					for(int j=i;j<5+i && j<split.length;j++){
					    fivegram+=split[j]+" ";
					}
					fivegram = fivegram.substring(0,fivegram.length()-1);
					fivegrams.add(fivegram);
				
		   	 	}
			    	Iterator<String> itfive = fivegrams.iterator();
			    	// ngramCount is the index of the current window and so the sentence index of
			    	// its first word; adding 0 to 4 turns a window position into a sentence
			    	// position.
			    	int ngramCount=0;
			    	
			    	//Language score of the original sentence
	    			List<String> list =  Arrays.asList(line.trim().split("\\s+"));
	    			// The unmodified sentence is scored once here and reused as the reference for
	    			// every stop-word candidate in every window.
	    			float logProb = this.lm.scoreSentence(list);
			  
			    	while(itfive.hasNext()){
					
					String ngram = itfive.next();
					
					//Get confusing set of each window (complexity)
					ArrayList<String> firstWordConfList = FirstWord(ngram);
					ArrayList<String> secondWordConfList = SecondWord(ngram);
					ArrayList<String> thirdWordConfList = ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = FourthWord(ngram);
					ArrayList<String> fifthWordConfList = FifthWord(ngram);
					
					// Each sentence position is tested in exactly one window: positions 0 and 1 in
					// window 0, the middle word of every window, and the last two positions in the
					// last window. For six tokens, window 0 tests positions 0, 1 and 2, and window
					// 1 tests 3, 4 and 5. With exactly five tokens the single window is both first
					// and last and tests all five.
					String[] splitNgram=ngram.split(" ");
					//first iteration (beginning of the sentence)
					if (ngramCount==0){
					    //Get Frequency of the ngram (complexity)
					    int frequencyOfNgram=getFrequencyOfNgram1stWord(ngram,5)*10+
					    		     getFrequencyOfNgram1stWord(ngram,4)*5+
					    		     getFrequencyOfNgram1stWord(ngram,3)*1;
					    // The original's score is computed once per position and compared with
					    // each candidate. The comparison is strict, so a candidate with an equal
					    // score, including both at zero, is never proposed.
					    Iterator<String> it1 = firstWordConfList.iterator();
					    while (it1.hasNext()){
						String word = it1.next();
						
						//Candidate ngram
						String testNgram =word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
						 
						//Get Frequency of the new ngram
					    	int freq = getFrequencyOfNgram1stWord(testNgram,5)*10+
					    		   getFrequencyOfNgram1stWord(testNgram,4)*5+
					    		   getFrequencyOfNgram1stWord(testNgram,3)*1;
						
					    	if (freq > frequencyOfNgram){
					    		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			// The test sentence is rebuilt from the lowercased line with only
				    			// the tested position replaced, so the language model and the
				    			// parser see the full context.
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
				 			
				 			// check starts true, so only stop-word candidates face the
				 			// language-model test; other words pass it whatever their score.
				 			boolean check = true;
				 			
				    			//Language score of the new sentence
			    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
			    	  			float logProbCand = this.lm.scoreSentence(testList); 
			    	  			
				    	  		if (stopWords.contains(word) && logProbCand<logProb) 
				    	  			check = false;
				    	  		// check is tested first, so grammarCheck and its parser run only
				    	  		// for candidates that survived the stop-word test. The index
				    	  		// passed is the sentence position, not the position inside the
				    	  		// window.
				    	  		if(check && grammarCheck(sentenceTest, ngramCount)) 
								{
				    	  			//Save confusing word to list
									ArrayList<String> sug= suggestions.get(new Integer(ngramCount));
								 	// Each position's list keeps a word once, in the order it
								 	// first passes. Windows never share a position, because each
								 	// position is tested in only one window.
								 	if (sug == null) sug = new ArrayList<String>();   									    			
								 	if (!sug.contains(word)) {
								 		sug.add(word);
								 	} 	
								 	suggestions.put(new Integer(ngramCount),sug);
								}
				   		}
					    }
					    
					    
					    //Get Frequency of the ngram
					    frequencyOfNgram=getFrequencyOfNgram2ndWord(ngram,5)*10+
					    		     getFrequencyOfNgram2ndWord(ngram,4)*5+
					    		     getFrequencyOfNgram2ndWord(ngram,3)*1;
					    Iterator<String> it2 = secondWordConfList.iterator();
					    
					    while (it2.hasNext()){
						String word = it2.next();
						// split[0] equals splitNgram[0] here because this branch runs only for
						// window 0.
						String testNgram = split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
						 
						//Get Frequency of the new ngram
					    	int freq = getFrequencyOfNgram2ndWord(testNgram,5)*10+
					    		   getFrequencyOfNgram2ndWord(testNgram,4)*5+
					    		   getFrequencyOfNgram2ndWord(testNgram,3)*1;
						
					    	if (freq > frequencyOfNgram){
					    		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    // ngramCount is 0 in this branch, so the replaced position is
							    // sentence index 1.
							    if (i==ngramCount+1){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							
							//Language score of the new sentence
				    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
				    				float logProbCand = this.lm.scoreSentence(testList);
							  
				    				boolean check = true;
				    				if (stopWords.contains(word) && logProbCand<logProb) 
				    	  				check = false;
				    				if(check && grammarCheck(sentenceTest, ngramCount+1)) 
									{
				    	  					//Save confusing word to list
										ArrayList<String> sug= suggestions.get(new Integer(ngramCount+1));
										if (sug == null) sug = new ArrayList<String>();
										
										if (!sug.contains(word)) {
											sug.add(word);
										}
										suggestions.put(new Integer(ngramCount+1),sug);
									}
				   			}
					    }
					}
					    
					    //Get Frequency of the ngram
					    int frequencyOfNgram=getFrequencyOfNgram3rdWord(ngram,5)*10+
					    		     getFrequencyOfNgram3rdWord(ngram,4)*5+
					    		     getFrequencyOfNgram3rdWord(ngram,3)*1;
					    // The middle word is tested in every window, at sentence index
					    // ngramCount+2.
					    Iterator<String> it3 = thirdWordConfList.iterator();
					    while (it3.hasNext()){
						String word = it3.next();
						String testNgram =splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
				 
						//Get Frequency of the new ngram
					    	int freq = getFrequencyOfNgram3rdWord(testNgram,5)*10+
					    	           getFrequencyOfNgram3rdWord(testNgram,4)*5+
					    	           getFrequencyOfNgram3rdWord(testNgram,3)*1;
					    
			   		 	if (freq > frequencyOfNgram){
			   		 		
			   		 		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount+2){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							 
							//Language score of the new sentence
				    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
				    				float logProbCand = this.lm.scoreSentence(testList);
				    	  
				    				boolean check = true;
				    				if (stopWords.contains(word) && logProbCand<logProb) 
				    	  				check = false;
				    				if(check && grammarCheck(sentenceTest, ngramCount+2)) 
									{
						    			//Save confusing word to list
										ArrayList<String> sug= suggestions.get(new Integer(ngramCount+2));
										if (sug == null) sug = new ArrayList<String>();
						    	  			    															
										if (!sug.contains(word)) {
											sug.add(word);
										}
										suggestions.put(new Integer(ngramCount+2),sug);
									}
			   				}
					    }
					    
					//last iteration (end of the sentence)
					if (ngramCount==fivegrams.size()-1){
		    			//Get Frequency of the ngram
					    frequencyOfNgram=getFrequencyOfNgram4thWord(ngram,5)*10+
			    		     getFrequencyOfNgram4thWord(ngram,4)*5+
			    		     getFrequencyOfNgram4thWord(ngram,3)*1;
					    // The last window also tests its fourth and fifth words, the only
					    // positions no other window reaches.
					    Iterator<String> it4 = fourthWordConfList.iterator();
					    while (it4.hasNext()){
			   			String word = it4.next();
			   			String testNgram =splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
				 
			   			//Get Frequency of the new ngram
			   			int freq = getFrequencyOfNgram4thWord(testNgram,5)*10+
			   			getFrequencyOfNgram4thWord(testNgram,4)*5+
			   			getFrequencyOfNgram4thWord(testNgram,3)*1;
					    	if (freq > frequencyOfNgram){
						 		
					    		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount+3){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							 
							//Language score of the new sentence					    	  			
				    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
				    				float logProbCand = this.lm.scoreSentence(testList);
				    	  	 			
				    	  			boolean check = true;
				    	  			if (stopWords.contains(word) && logProbCand<logProb) 
					    	  				check = false;  			
				    	  			if(check && grammarCheck(sentenceTest, ngramCount+3)) 
								{
				    	  					
				    	  				//Save confusing word to list
										ArrayList<String> sug= suggestions.get(new Integer(ngramCount+3));
										if (sug == null) sug = new ArrayList<String>();
						    																															
										if (!sug.contains(word)) {
											sug.add(word);
										}
										suggestions.put(new Integer(ngramCount+3),sug);
								}	
					    		}
					    }
					    
					    //Get Frequency of the ngram
					    frequencyOfNgram=getFrequencyOfNgram5thWord(ngram,5)*10+
			    		     getFrequencyOfNgram5thWord(ngram,4)*5+
			    		     getFrequencyOfNgram5thWord(ngram,3)*1;
					    Iterator<String> it5 = fifthWordConfList.iterator();
					    while (it5.hasNext()){
			   			String word = it5.next();
			   			String testNgram =splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
				 
			   			//Get Frequency of the new ngram
			   			int freq = getFrequencyOfNgram5thWord(testNgram,5)*10+
			   			getFrequencyOfNgram5thWord(testNgram,4)*5+
			   			getFrequencyOfNgram5thWord(testNgram,3)*1;
					    	if (freq > frequencyOfNgram){
					 		
					    		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount+4){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							 
							//Language score of the new sentence
				    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
				    				float logProbCand = this.lm.scoreSentence(testList);
				    	  			
				    				boolean check = true;
				    				if (stopWords.contains(word) && logProbCand<logProb) 
				    	  				check = false;
				    				
				    	  			if(check && grammarCheck(sentenceTest, ngramCount+4)) 
								{
				    	  					
				    	  				//Save confusing word to list
										ArrayList<String> sug= suggestions.get(new Integer(ngramCount+4));
										if (sug == null) sug = new ArrayList<String>();
						    																				
										if (!sug.contains(word)) {
											sug.add(word);
										}
										suggestions.put(new Integer(ngramCount+4),sug);
									}
					    		}
					    }
					   	
					   }
					   
					   // Advancing the window index keeps the sentence positions computed above in
					   // step with the iterator.
					   ngramCount++;
			    	}
		   		 
		    		
		    		System.out.println(suggestions);
		    		return suggestions;
		    }
		    s.close();
		   }catch(Exception e){
		    	e.printStackTrace();
		   }
		   return null;
		}

	// Scans the five-word windows of the first input line and proposes replacement words
	// for each word position, keyed by that position.
	public HashMap<Integer,ArrayList<String>> runCorrectorDP(String text){
		// Uses the same windows and the same 10/5/1 weighted count test as runCorrector, but has
		// no language-model or stop-word test. A candidate that beats the original's count is kept
		// when grammarCheck accepts the sentence with that word in place. Only the first line of
		// text is read; empty text returns null, and an exception prints a trace and returns null.
		Scanner s;
		try {
			s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			if (s.hasNext()) {
				String line = s.nextLine();
				System.out.println("-------------------------DP--------------------------");
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				// N tokens give N-4 windows, and a sentence shorter than five tokens yields an
				// empty map.
				for (int i=0; i<split.length-4; i++){ //goes through the sentencewords
					String fivegram = "";
					for (int j=i; j<5+i && j<split.length; j++){ // forms 5grams
						fivegram += split[j]+" ";
					}
					fivegram = fivegram.substring(0, fivegram.length()-1);
					fivegrams.add(fivegram);
				}
				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount=0;
				while (itfive.hasNext()){
					String ngram = itfive.next();
					ArrayList<String> firstWordConfList = FirstWord(ngram);
					ArrayList<String> secondWordConfList = SecondWord(ngram);
					ArrayList<String> thirdWordConfList = ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = FourthWord(ngram);
					ArrayList<String> fifthWordConfList = FifthWord(ngram);
					String[] splitNgram = ngram.split(" ");
					if (ngramCount==0) {
						// frequencyOfNgram1st to 5th are each the original window's score for one
						// position, so each candidate is compared only with the score of the word
						// it replaces.
						int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram,5)*10+getFrequencyOfNgram1stWord(ngram,4)*5+getFrequencyOfNgram1stWord(ngram,3);
						Iterator<String> it1 = firstWordConfList.iterator();
						while (it1.hasNext()) {
							String word = it1.next();
							String testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							int freq = getFrequencyOfNgram1stWord(testNgram, 5)*10 + getFrequencyOfNgram1stWord(testNgram, 4)*5  + getFrequencyOfNgram1stWord(testNgram, 3);
							if (freq > frequencyOfNgram1st) {
								// The test sentence keeps every token of the line except the one
								// at the tested index, joined with single spaces.
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0; i<sentenceSplit.length; i++) {
									if (i==ngramCount)
										sentenceTest+=word+ " ";
									else
										sentenceTest+=sentenceSplit[i]+" ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								// The parser check is the only filter after the count test. It
								// receives the sentence index, so it looks at the replaced token.
								if (grammarCheck(sentenceTest, ngramCount)) {
									ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
									if (sug == null)
										sug = new ArrayList<String>();
									if (!sug.contains(word))
										sug.add(word);
									suggestions.put(new Integer(ngramCount), sug);
								}
							}
						}

						int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram,5)*10+getFrequencyOfNgram2ndWord(ngram,4)*5+getFrequencyOfNgram2ndWord(ngram,3);
						Iterator<String> it2 = secondWordConfList.iterator();
						while (it2.hasNext()) {
							String word = it2.next();
							// split[0] is the same word as splitNgram[0], since only window 0
							// reaches this loop.
							String testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							int freq = getFrequencyOfNgram2ndWord(testNgram, 5)*10 + getFrequencyOfNgram2ndWord(testNgram, 4)*5 + getFrequencyOfNgram2ndWord(testNgram, 3);
							if (freq > frequencyOfNgram2nd) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0; i<sentenceSplit.length; i++) {
									if (i==ngramCount+1)
										sentenceTest+=word+ " ";
									else
										sentenceTest+=sentenceSplit[i]+" ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								if (grammarCheck(sentenceTest, ngramCount+1)) {
									ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
									if (sug == null)
										sug = new ArrayList<String>();
									if (!sug.contains(word))
										sug.add(word);
									suggestions.put(new Integer(ngramCount+1), sug);
								}
							}
						}
					}

					int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram,5)*10+getFrequencyOfNgram3rdWord(ngram,4)*5+getFrequencyOfNgram3rdWord(ngram,3);
					Iterator<String> it3 = thirdWordConfList.iterator();
					while (it3.hasNext()) {
						String word = it3.next();
						String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
						int freq = getFrequencyOfNgram3rdWord(testNgram, 5)*10 + getFrequencyOfNgram3rdWord(testNgram, 4)*5 + getFrequencyOfNgram3rdWord(testNgram, 3);
						if (freq > frequencyOfNgram3rd) {
							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for (int i=0; i<sentenceSplit.length; i++) {
								if (i==ngramCount+2)
									sentenceTest+=word+ " ";
								else
									sentenceTest+=sentenceSplit[i]+" ";
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
							if (grammarCheck(sentenceTest, ngramCount+2)) {
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+2), sug);
							}
						}
					}

					// Only the last window tests positions 3 and 4, at sentence indices
					// ngramCount+3 and ngramCount+4.
					if (ngramCount==fivegrams.size()-1){
						int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram,5)*10+getFrequencyOfNgram4thWord(ngram,4)*5+getFrequencyOfNgram4thWord(ngram,3);
						Iterator<String> it4 = fourthWordConfList.iterator();
						while (it4.hasNext()) {
							String word = it4.next();
							String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
							int freq = getFrequencyOfNgram4thWord(testNgram, 5)*10 + getFrequencyOfNgram4thWord(testNgram, 4)*5 + getFrequencyOfNgram4thWord(testNgram, 3) ;
							if (freq > frequencyOfNgram4th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0; i<sentenceSplit.length; i++) {
									if (i==ngramCount+3)
										sentenceTest+=word+ " ";
									else
										sentenceTest+=sentenceSplit[i]+" ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								if (grammarCheck(sentenceTest, ngramCount+3)) {
									ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
									if (sug == null)
										sug = new ArrayList<String>();
									if (!sug.contains(word))
										sug.add(word);
									suggestions.put(new Integer(ngramCount+3), sug);
								}
							}
						}

						int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram,5)*10+getFrequencyOfNgram5thWord(ngram,4)*5+getFrequencyOfNgram5thWord(ngram,3);
						Iterator<String> it5 = fifthWordConfList.iterator();
						while (it5.hasNext()) {
							String word = it5.next();
							String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
							int freq = getFrequencyOfNgram5thWord(testNgram, 5)*10 + getFrequencyOfNgram5thWord(testNgram, 4)*5 + getFrequencyOfNgram5thWord(testNgram, 3) ;
							if (freq > frequencyOfNgram5th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0; i<sentenceSplit.length; i++) {
									if (i==ngramCount+4)
										sentenceTest+=word+ " ";
									else
										sentenceTest+=sentenceSplit[i]+" ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								if (grammarCheck(sentenceTest, ngramCount+4)) {
									ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
									if (sug == null)
										sug = new ArrayList<String>();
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
			s.close();
		}
		catch(Exception e){e.printStackTrace();}
		return null;
	}

	/**
	 * Baseline + 4 and 5-grams
	 */
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline4and5grams(String text) {
		// Scores each position by 10 times the 5-gram count plus 5 times the 4-gram sum, leaving
		// out 3-grams. Every candidate that beats the original is kept, with no language-model or
		// parser check. Example for the first word: original 5-gram 0 and 4-gram 3 gives 15, while
		// a candidate with 5-gram 1 and 4-gram 2 gives 20 and is proposed. Empty text returns
		// null.
		try{
			Scanner s= new Scanner(text);
			//Getting correction
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			if(s.hasNext()){
				String line=s.nextLine(); 
				line=line.toLowerCase();
				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				// Window construction matches runCorrector: N tokens give N-4 windows of five
				// tokens each.
				for(int i=0; i<split.length-4; i++){
					String fivegram = "";
					for(int j=i; ((j<(5+i))&&(j<split.length)); j++){
						fivegram+=(split[j]+" ");
					}
					fivegram=fivegram.substring(0, fivegram.length()-1);
					fivegrams.add(fivegram);
	 			}
	  			Iterator<String> itfive = fivegrams.iterator();
	  			int ngramCount=0;
	  			while(itfive.hasNext()){
	  				String ngram = itfive.next();
	  				ArrayList<String> firstWordConfList = FirstWord(ngram);
	  				ArrayList<String> secondWordConfList = SecondWord(ngram);
	  				ArrayList<String> thirdWordConfList = ThirdWord(ngram);
	  				ArrayList<String> fourthWordConfList = FourthWord(ngram);
	  				ArrayList<String> fifthWordConfList = FifthWord(ngram);
	  				String[] splitNgram=ngram.split(" ");
	  				// Positions 0 and 1 are tested only in window 0, the middle word in every
	  				// window, and positions 3 and 4 only in the last one.
	  				if(ngramCount==0){
		  				int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram,5)*10+getFrequencyOfNgram1stWord(ngram,4)*5;
		  				Iterator<String> it1 = firstWordConfList.iterator();
		  				while(it1.hasNext()){
		  					String word = it1.next();
		  					String testNgram= word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
		  					int freq = getFrequencyOfNgram1stWord(testNgram,5)*10+getFrequencyOfNgram1stWord(testNgram,4)*5;
		  					if(freq > frequencyOfNgram1st){
		  						//Candidate does better
		  						String[] sentenceSplit = line.split(" ");
		  						String sentenceTest="";
		  						for(int i=0;i<sentenceSplit.length;i++){
		  							if(i==ngramCount)
		  								sentenceTest+=(word+" ");
		  							else
		  								sentenceTest+=(sentenceSplit[i]+" ");
		  						}
		  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
		  		    			// Suggestions go straight into the map once the count test passes;
		  		    			// each position's list holds a word only once.
		  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
		  		    			if (sug==null){
		  		    				sug = new ArrayList<String>();
		  		    			}
		  		    			if(!sug.contains(word))
		  		    				sug.add(word);
		  		    			suggestions.put(new Integer(ngramCount), sug);
		  					}	
		  				}	 
		  				//Second word
		  				int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram,5)*10+getFrequencyOfNgram2ndWord(ngram,4)*5;
		  				Iterator<String> it2 = secondWordConfList.iterator();
		  				while(it2.hasNext()){
		  					String word = it2.next();
		  					String testNgram= split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
		  					int freq = getFrequencyOfNgram2ndWord(testNgram,5)*10+getFrequencyOfNgram2ndWord(testNgram,4)*5;
		  					if(freq > frequencyOfNgram2nd){
		  						//Candidate does better
		  						String[] sentenceSplit = line.split(" ");
		  						String sentenceTest="";
		  						for(int i=0;i<sentenceSplit.length;i++){
		  							if(i==ngramCount+1)
		  								sentenceTest+=(word+" ");
		  							else
		  								sentenceTest+=(sentenceSplit[i]+" ");
		  						}
		  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
		  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
		  		    			if (sug==null){
		  		    				sug = new ArrayList<String>();
		  		    			}
		  		    			if(!sug.contains(word))
		  		    				sug.add(word);
		  		    			suggestions.put(new Integer(ngramCount+1), sug);
		  					}	
		  				}	
	  				}
	  				//Third word
	  				int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram,5)*10+getFrequencyOfNgram3rdWord(ngram,4)*5;
	  				Iterator<String> it3 = thirdWordConfList.iterator();
	  				while(it3.hasNext()){
	  					String word = it3.next();
	  					String testNgram= splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
	  					int freq = getFrequencyOfNgram3rdWord(testNgram,5)*10+getFrequencyOfNgram3rdWord(testNgram,4)*5;
	  					if(freq > frequencyOfNgram3rd){
	  						//Candidate does better
	  						String[] sentenceSplit = line.split(" ");
	  						String sentenceTest="";
	  						for(int i=0;i<sentenceSplit.length;i++){
	  							if(i==ngramCount+2)
	  								sentenceTest+=(word+" ");
	  							else
	  								sentenceTest+=(sentenceSplit[i]+" ");
	  						}
	  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
	  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
	  		    			if (sug==null){
	  		    				sug = new ArrayList<String>();
	  		    			}
	  		    			if(!sug.contains(word))
	  		    				sug.add(word);
	  		    			suggestions.put(new Integer(ngramCount+2), sug);
	  					}	
	  				}	
	  				//Fourth word, last ngram
	  				if(ngramCount==(fivegrams.size()-1)){
	  					int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram,5)*10+getFrequencyOfNgram4thWord(ngram,4)*5;
	  					Iterator<String> it4 = fourthWordConfList.iterator();
	  					while(it4.hasNext()){
	  						String word = it4.next();
	  						String testNgram= splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
	  						int freq = getFrequencyOfNgram4thWord(testNgram,5)*10+getFrequencyOfNgram4thWord(testNgram,4)*5;
			  				if(freq > frequencyOfNgram4th){
			  					//Candidate does better
		  						String[] sentenceSplit = line.split(" ");
		  						String sentenceTest="";
		  						for(int i=0;i<sentenceSplit.length;i++){
		  							if(i==ngramCount+3)
		  								sentenceTest+=(word+" ");
		  							else
		  								sentenceTest+=(sentenceSplit[i]+" ");
		  						}
		  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
		  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
		  		    			if (sug==null){
		  		    				sug = new ArrayList<String>();
		  		    			}
		  		    			if(!sug.contains(word))
		  		    				sug.add(word);
		  		    			suggestions.put(new Integer(ngramCount+3), sug);
		  					}	
			  			}	 
	  					//Fifth word, last ngram
	  					int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram,5)*10+getFrequencyOfNgram5thWord(ngram,4)*5;
	  					Iterator<String> it5 = fifthWordConfList.iterator();
	  					while(it5.hasNext()){
	  						String word = it5.next();
	  						String testNgram= splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
	  						int freq = getFrequencyOfNgram5thWord(testNgram,5)*10+getFrequencyOfNgram5thWord(testNgram,4)*5;
			  				if(freq > frequencyOfNgram5th){
			  					//Candidate does better
		  						String[] sentenceSplit = line.split(" ");
		  						String sentenceTest="";
		  						for(int i=0;i<sentenceSplit.length;i++){
		  							if(i==ngramCount+4)
		  								sentenceTest+=(word+" ");
		  							else
		  								sentenceTest+=(sentenceSplit[i]+" ");
		  						}
		  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
		  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
		  		    			if (sug==null){
		  		    				sug = new ArrayList<String>();
		  		    			}
		  		    			if(!sug.contains(word))
		  		    				sug.add(word);
		  		    			suggestions.put(new Integer(ngramCount+4), sug);
		  					}	
			  			}	   	  					
	  				}
	  				ngramCount++;
	  			}
				System.out.println(suggestions);
				return suggestions;
			}
			s.close();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Baseline
	 */
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline(String text) {
		// Frequency-only variant with the full 10/5/1 weighting. It applies the same count test as
		// runCorrector without the stop-word and parser filters, so when both succeed on a line
		// its result contains every word runCorrector proposes. Example: original 5-gram 0,
		// 4-grams 1 and 3-grams 12 score 17, while a candidate at 0, 2 and 8 scores 18 and is
		// proposed. Empty text returns null.
		try{
			Scanner s= new Scanner(text);
			//Getting correction
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			if(s.hasNext()){
				String line=s.nextLine(); 
				line=line.toLowerCase();
				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for(int i=0; i<split.length-4; i++){
					String fivegram = "";
					for(int j=i; ((j<(5+i))&&(j<split.length)); j++){
						fivegram+=(split[j]+" ");
					}
					fivegram=fivegram.substring(0, fivegram.length()-1);
					fivegrams.add(fivegram);
	 			}
	  			Iterator<String> itfive = fivegrams.iterator();
	  			int ngramCount=0;
	  			while(itfive.hasNext()){
	  				String ngram = itfive.next();
	  				ArrayList<String> firstWordConfList = FirstWord(ngram);
	  				ArrayList<String> secondWordConfList = SecondWord(ngram);
	  				ArrayList<String> thirdWordConfList = ThirdWord(ngram);
	  				ArrayList<String> fourthWordConfList = FourthWord(ngram);
	  				ArrayList<String> fifthWordConfList = FifthWord(ngram);
	  				String[] splitNgram=ngram.split(" ");
	  				if(ngramCount==0){
		  				// The first and second words are scored only in window 0, the first word
		  				// from one 3-gram and one 4-gram plus the window's 5-gram.
		  				int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram,5)*10+getFrequencyOfNgram1stWord(ngram,4)*5+getFrequencyOfNgram1stWord(ngram,3);
		  				Iterator<String> it1 = firstWordConfList.iterator();
		  				while(it1.hasNext()){
		  					String word = it1.next();
		  					String testNgram= word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
		  					int freq = getFrequencyOfNgram1stWord(testNgram,5)*10+getFrequencyOfNgram1stWord(testNgram,4)*5+getFrequencyOfNgram1stWord(testNgram,3);
		  					if(freq > frequencyOfNgram1st){
		  						//Candidate does better
		  						String[] sentenceSplit = line.split(" ");
		  						String sentenceTest="";
		  						for(int i=0;i<sentenceSplit.length;i++){
		  							if(i==ngramCount)
		  								sentenceTest+=(word+" ");
		  							else
		  								sentenceTest+=(sentenceSplit[i]+" ");
		  						}
		  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
		  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
		  		    			if (sug==null){
		  		    				sug = new ArrayList<String>();
		  		    			}
		  		    			if(!sug.contains(word))
		  		    				sug.add(word);
		  		    			suggestions.put(new Integer(ngramCount), sug);
		  					}	
		  				}	 
		  				//Second word
		  				int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram,5)*10+getFrequencyOfNgram2ndWord(ngram,4)*5+getFrequencyOfNgram2ndWord(ngram,3);
		  				Iterator<String> it2 = secondWordConfList.iterator();
		  				while(it2.hasNext()){
		  					String word = it2.next();
		  					// split[0] is the first word of window 0, the only window that reaches
		  					// here.
		  					String testNgram= split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
		  					int freq = getFrequencyOfNgram2ndWord(testNgram,5)*10+getFrequencyOfNgram2ndWord(testNgram,4)*5+getFrequencyOfNgram2ndWord(testNgram,3);
		  					if(freq > frequencyOfNgram2nd){
		  						//Candidate does better
		  						String[] sentenceSplit = line.split(" ");
		  						String sentenceTest="";
		  						for(int i=0;i<sentenceSplit.length;i++){
		  							if(i==ngramCount+1)
		  								sentenceTest+=(word+" ");
		  							else
		  								sentenceTest+=(sentenceSplit[i]+" ");
		  						}
		  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
		  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
		  		    			if (sug==null){
		  		    				sug = new ArrayList<String>();
		  		    			}
		  		    			if(!sug.contains(word))
		  		    				sug.add(word);
		  		    			suggestions.put(new Integer(ngramCount+1), sug);
		  					}	
		  				}	
	  				}
	  				//Third word
	  				int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram,5)*10+getFrequencyOfNgram3rdWord(ngram,4)*5+getFrequencyOfNgram3rdWord(ngram,3);
	  				Iterator<String> it3 = thirdWordConfList.iterator();
	  				while(it3.hasNext()){
	  					String word = it3.next();
	  					String testNgram= splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
	  					int freq = getFrequencyOfNgram3rdWord(testNgram,5)*10+getFrequencyOfNgram3rdWord(testNgram,4)*5+getFrequencyOfNgram3rdWord(testNgram,3);
	  					if(freq > frequencyOfNgram3rd){
	  						//Candidate does better
	  						String[] sentenceSplit = line.split(" ");
	  						String sentenceTest="";
	  						for(int i=0;i<sentenceSplit.length;i++){
	  							if(i==ngramCount+2)
	  								sentenceTest+=(word+" ");
	  							else
	  								sentenceTest+=(sentenceSplit[i]+" ");
	  						}
	  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
	  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
	  		    			if (sug==null){
	  		    				sug = new ArrayList<String>();
	  		    			}
	  		    			if(!sug.contains(word))
	  		    				sug.add(word);
	  		    			suggestions.put(new Integer(ngramCount+2), sug);
	  					}	
	  				}	
	  				//Fourth word, last ngram
	  				if(ngramCount==(fivegrams.size()-1)){
	  					// In the last window the fourth word is scored from two 3-grams and two
	  					// 4-grams, the fifth from one of each, both plus the window's 5-gram.
	  					int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram,5)*10+getFrequencyOfNgram4thWord(ngram,4)*5+getFrequencyOfNgram4thWord(ngram,3);
	  					Iterator<String> it4 = fourthWordConfList.iterator();
	  					while(it4.hasNext()){
	  						String word = it4.next();
	  						String testNgram= splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
	  						int freq = getFrequencyOfNgram4thWord(testNgram,5)*10+getFrequencyOfNgram4thWord(testNgram,4)*5+getFrequencyOfNgram4thWord(testNgram,3);
			  				if(freq > frequencyOfNgram4th){
			  					//Candidate does better
		  						String[] sentenceSplit = line.split(" ");
		  						String sentenceTest="";
		  						for(int i=0;i<sentenceSplit.length;i++){
		  							if(i==ngramCount+3)
		  								sentenceTest+=(word+" ");
		  							else
		  								sentenceTest+=(sentenceSplit[i]+" ");
		  						}
		  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
		  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
		  		    			if (sug==null){
		  		    				sug = new ArrayList<String>();
		  		    			}
		  		    			if(!sug.contains(word))
		  		    				sug.add(word);
		  		    			suggestions.put(new Integer(ngramCount+3), sug);
		  					}	
			  			}	 
	  					//Fifth word, last ngram
	  					int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram,5)*10+getFrequencyOfNgram5thWord(ngram,4)*5+getFrequencyOfNgram5thWord(ngram,3);
	  					Iterator<String> it5 = fifthWordConfList.iterator();
	  					while(it5.hasNext()){
	  						String word = it5.next();
	  						String testNgram= splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
	  						int freq = getFrequencyOfNgram5thWord(testNgram,5)*10+getFrequencyOfNgram5thWord(testNgram,4)*5+getFrequencyOfNgram5thWord(testNgram,3);
			  				if(freq > frequencyOfNgram5th){
			  					//Candidate does better
		  						String[] sentenceSplit = line.split(" ");
		  						String sentenceTest="";
		  						for(int i=0;i<sentenceSplit.length;i++){
		  							if(i==ngramCount+4)
		  								sentenceTest+=(word+" ");
		  							else
		  								sentenceTest+=(sentenceSplit[i]+" ");
		  						}
		  						sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
		  		    			ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
		  		    			if (sug==null){
		  		    				sug = new ArrayList<String>();
		  		    			}
		  		    			if(!sug.contains(word))
		  		    				sug.add(word);
		  		    			suggestions.put(new Integer(ngramCount+4), sug);
		  					}	
			  			}	   	  					
	  				}
	  				ngramCount++;
	  			}
				System.out.println(suggestions);
				return suggestions;
			}
			s.close();
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/*
	 * For the first line of the text it gets the 5grams, then for each 5gram it makes replacements and compares
	 * the 5gram frequencies of the original 5gram and of the new ones.
	 * It uses only the frequencies to make suggestions about errors
	 * */
	public HashMap<Integer,ArrayList<String>> runCorrectorBaseline5grams(String text) {
		Scanner s;
		try {
			// Every per-position 5-gram score equals the count of the whole window, since each
			// getFrequencyOfNgram*Word call with n 5 looks up the window itself. A candidate
			// therefore passes only when its five-gram occurs more often than the original, and
			// when neither occurs nothing is proposed. The factor 10 on both sides does not change
			// which candidates pass. Empty text returns null.
			s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer,ArrayList<String>>();

			if (s.hasNext()) {
				String line = s.nextLine();
				line = line.toLowerCase();

				//separate the line in 5grams and add them to an ArrayList
				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for (int i=0;i<split.length-4;i++){
					String fivegram = "";
					for (int j=i;j<5+i && j<split.length;j++){
						fivegram += split[j]+" ";
					}

					fivegram = fivegram.substring(0, fivegram.length() - 1);
					fivegrams.add(fivegram);
				}

				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount=0;
				while (itfive.hasNext()){
					//get the next 5gram and the candidate words for each of its positions
					String ngram = itfive.next();

					ArrayList<String> firstWordConfList=FirstWord(ngram); 
					ArrayList<String> secondWordConfList=SecondWord(ngram);
					ArrayList<String> thirdWordConfList=ThirdWord(ngram);
					ArrayList<String> fourthWordConfList=FourthWord(ngram);
					ArrayList<String> fifthWordConfList=FifthWord(ngram);

					String[] splitNgram = ngram.split(" ");
					if (ngramCount==0){		
						// get frequency of fivegram 
						int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 5)*10;
						Iterator<String> it1=firstWordConfList.iterator();
						while (it1.hasNext()){
							String word=it1.next();
							String testNgram=word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq = getFrequencyOfNgram1stWord(testNgram, 5)*10;
							if (freq>frequencyOfNgram1st){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount){
										sentenceTest += word + " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount), sug);
							}
						}
						// get frequency of fivegram
						int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 5)*10;
						Iterator<String> it2=secondWordConfList.iterator();
						while (it2.hasNext()){
							String word=it2.next();
							String testNgram=split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq = getFrequencyOfNgram2ndWord(testNgram, 5)*10;
							if (freq>frequencyOfNgram2nd){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+1){
										sentenceTest = word + " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+1), sug);
							}
						}
					}

					// get frequency of fivegram
					int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 5)*10;
					Iterator<String> it3=thirdWordConfList.iterator();
					while (it3.hasNext()){
						String word=it3.next();
						String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
						int freq = getFrequencyOfNgram3rdWord(testNgram, 5)*10;
						if (freq>frequencyOfNgram3rd){
							String [] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for (int i=0;i<sentenceSplit.length;i++){
								if (i == ngramCount+2){
									sentenceTest += word;
									sentenceTest += " ";
								}
								else{
									sentenceTest+=sentenceSplit[i]+" ";
								}
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
							// add the word to the suggestions for this position unless it is already there
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
							if (sug==null){
								sug = new ArrayList<String>();
							}   
							if (!sug.contains(word)){
								sug.add(word);
							}
							suggestions.put(new Integer(ngramCount+2), sug);
						}
					}

					if (ngramCount==fivegrams.size()-1) {
						// get frequency of fivegram
						int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 5)*10;
						Iterator<String> it4=fourthWordConfList.iterator();
						while (it4.hasNext()){
							String word=it4.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
							int freq = getFrequencyOfNgram4thWord(testNgram, 5)*10;
							if (freq>frequencyOfNgram4th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+3){
										sentenceTest += word;
										sentenceTest += " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+3), sug);
							}
						}

						// get frequency of fivegram
						int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 5)*10;
						Iterator<String> it5=fifthWordConfList.iterator();
						while (it5.hasNext()){
							String word=it5.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
							int freq = getFrequencyOfNgram5thWord(testNgram, 5)*10;
							if (freq>frequencyOfNgram5th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+4){
										sentenceTest += word;
										sentenceTest += " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+4), sug);
							}
						}
					}

					ngramCount++;
				}
				System.out.println(suggestions);
				return suggestions;
			}
			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/*
	 * Same as runCorrectorBaseline5grams, but compares weighted 4gram and 3gram frequencies
	 * of the original 5gram and of the new ones.
	 * */
	public HashMap<Integer,ArrayList<String>> runCorrectorBaseline4and3grams(String text) {
		Scanner s;
		try {
			// Example for the middle word: original 4-grams summing to 2 and 3-grams to 9 give 5 *
			// 2 + 9 = 19, while a candidate with 3 and 5 gives 20 and is proposed. 5-gram counts
			// play no part, so a candidate absent from the 5-gram table can still win. Empty text
			// returns null.
			s = new Scanner(text);

			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer,ArrayList<String>>();
			if (s.hasNext()) {

				String line = s.nextLine();
				line = line.toLowerCase();

				//separate the line in 5grams and add them to an ArrayList
				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for (int i=0;i<split.length-4;i++){
					String fivegram = "";
					for (int j=i;j<5+i && j<split.length;j++){
						fivegram += split[j]+" ";
					}

					fivegram = fivegram.substring(0, fivegram.length() - 1);
					fivegrams.add(fivegram);
				}

				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount=0;
				while (itfive.hasNext()){
					//get the next 5gram and the candidate words for each of its positions
					String ngram = itfive.next();

					ArrayList<String> firstWordConfList=FirstWord(ngram); 
					ArrayList<String> secondWordConfList=SecondWord(ngram);
					ArrayList<String> thirdWordConfList=ThirdWord(ngram);
					ArrayList<String> fourthWordConfList=FourthWord(ngram);
					ArrayList<String> fifthWordConfList=FifthWord(ngram);

					String[] splitNgram = ngram.split(" ");
					if (ngramCount==0){		
						// weighted 4gram and 3gram frequencies
						int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 4)*5+getFrequencyOfNgram1stWord(ngram, 3);
						Iterator<String> it1=firstWordConfList.iterator();
						while (it1.hasNext()){
							String word=it1.next();
							String testNgram=word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq = getFrequencyOfNgram1stWord(testNgram, 4)*5+getFrequencyOfNgram1stWord(testNgram, 3);
							if (freq>frequencyOfNgram1st){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount){
										sentenceTest += word + " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount), sug);
							}
						}
						// weighted 4gram and 3gram frequencies
						int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 4)*5+getFrequencyOfNgram2ndWord(ngram, 3);
						Iterator<String> it2=secondWordConfList.iterator();
						while (it2.hasNext()){
							String word=it2.next();
							String testNgram=split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							int freq = getFrequencyOfNgram2ndWord(testNgram, 4)*5+getFrequencyOfNgram2ndWord(testNgram, 3);
							if (freq>frequencyOfNgram2nd){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+1){
										sentenceTest = word + " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+1), sug);
							}
						}
					}

					// weighted 4gram and 3gram frequencies
					int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 4)*5+getFrequencyOfNgram3rdWord(ngram, 3);
					Iterator<String> it3=thirdWordConfList.iterator();
					while (it3.hasNext()){
						String word=it3.next();
						String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
						int freq = getFrequencyOfNgram3rdWord(testNgram, 4)*5+getFrequencyOfNgram3rdWord(testNgram, 3);
						if (freq>frequencyOfNgram3rd){
							String [] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for (int i=0;i<sentenceSplit.length;i++){
								if (i == ngramCount+2){
									sentenceTest += word;
									sentenceTest += " ";
								}
								else{
									sentenceTest+=sentenceSplit[i]+" ";
								}
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
							// add the word to the suggestions for this position unless it is already there
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
							if (sug==null){
								sug = new ArrayList<String>();
							}   
							if (!sug.contains(word)){
								sug.add(word);
							}
							suggestions.put(new Integer(ngramCount+2), sug);
						}
					}

					if (ngramCount==fivegrams.size()-1) {
						// weighted 4gram and 3gram frequencies
						int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 4)*5+getFrequencyOfNgram4thWord(ngram, 3);
						Iterator<String> it4=fourthWordConfList.iterator();
						while (it4.hasNext()){
							String word=it4.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
							int freq = getFrequencyOfNgram4thWord(testNgram, 4)*5+getFrequencyOfNgram4thWord(testNgram, 3);
							if (freq>frequencyOfNgram4th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+3){
										sentenceTest += word;
										sentenceTest += " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+3), sug);
							}
						}

						// weighted 4gram and 3gram frequencies
						int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 4)*5+getFrequencyOfNgram5thWord(ngram, 3);
						Iterator<String> it5=fifthWordConfList.iterator();
						while (it5.hasNext()){
							String word=it5.next();
							String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
							int freq = getFrequencyOfNgram5thWord(testNgram, 4)*5+getFrequencyOfNgram5thWord(testNgram, 3);
							if (freq>frequencyOfNgram5th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i == ngramCount+4){
										sentenceTest += word;
										sentenceTest += " ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
								// add the word to the suggestions for this position unless it is already there
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
								if (sug==null){
									sug = new ArrayList<String>();
								}   
								if (!sug.contains(word)){
									sug.add(word);
								}
								suggestions.put(new Integer(ngramCount+4), sug);
							}
						}
					}

					ngramCount++;
				}
				System.out.println(suggestions);
				return suggestions;
			}
			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;		
	}

	// Maps each word position of the first line of text to the candidate words whose 4-gram
	// frequency (scaled by 5) beats that of the original five-word window
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline4grams(String text) {

		try {

			// Only 4-gram counts matter. For the first and fifth words a single 4-gram holds the
			// word, and for the middle three words both do. The factor 5 on both sides leaves the
			// comparison unchanged. Empty text returns null, and a line with fewer than five
			// tokens gives an empty map.
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			if (s.hasNext()) {
				String line = s.nextLine();
				line = line.toLowerCase();
				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");

				for (int i = 0; i < split.length - 4; i++) {
					String fivegram = "";
					for (int j = i; j < 5 + i && j < split.length; j++) {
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

					// the first and second words are only checked in the first window
					if (ngramCount == 0) {
						// Only the 4-gram at words 0 to 3 contains the first word, so this
						// compares one table lookup for the original with one for each candidate.
						int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 4) *5 ;
						Iterator<String> it1 = firstWordConfList.iterator();
						while (it1.hasNext()) {
							String word = it1.next();
							String testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];
							int freq = getFrequencyOfNgram1stWord(testNgram, 4) *5 ;
							if (freq > frequencyOfNgram1st) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount) {
										sentenceTest += word + " ";
									} else {
										sentenceTest += sentenceSplit[i] + " ";
									}

								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

								

								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if (sug == null) {
									sug = new ArrayList<String>();

								}
								if (!sug.contains(word)) {
									sug.add(word);

								}
								suggestions.put(new Integer(ngramCount), sug);
							}

						}

						int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 4) *5 ;

						Iterator<String> it2 = secondWordConfList.iterator();
						while (it2.hasNext()) {
							String word = it2.next();
							String testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];
							int freq = getFrequencyOfNgram2ndWord(testNgram, 4) *5;
							if (freq > frequencyOfNgram2nd) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount + 1) {
										sentenceTest += word + " ";
									} else {
										sentenceTest += sentenceSplit[i] + " ";
									}

								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

								
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount + 1));
								if (sug == null) {
									sug = new ArrayList<String>();

								}
								if (!sug.contains(word)) {
									sug.add(word);

								}
								suggestions.put(new Integer(ngramCount + 1), sug);
							}

						}

					}

					int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 4) *5;
					Iterator<String> it3 = thirdWordConfList.iterator();
					while (it3.hasNext()) {
						String word = it3.next();
						String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " "
								+ splitNgram[4];
						int freq = getFrequencyOfNgram3rdWord(testNgram, 4) *5;

						if (freq > frequencyOfNgram3rd) {
							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for (int i = 0; i < sentenceSplit.length; i++) {
								if (i == ngramCount + 2) {
									sentenceTest += word + " ";
								} else {
									sentenceTest += sentenceSplit[i] + " ";
								}

							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

							
							
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount + 2));
							if (sug == null) {
								sug = new ArrayList<String>();

							}
							if (!sug.contains(word)) {
								sug.add(word);

							}
							suggestions.put(new Integer(ngramCount + 2), sug);
						}

					}

					// the fourth and fifth words are only checked in the last window
					if (ngramCount == fivegrams.size() - 1) {

						int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 4) *5;

						Iterator<String> it4 = fourthWordConfList.iterator();
						while (it4.hasNext()) {
							String word = it4.next();
							String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word
									+ " " + splitNgram[4];
							int freq = getFrequencyOfNgram4thWord(testNgram, 4) * 5;
							if (freq > frequencyOfNgram4th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount + 3) {
										sentenceTest += word + " ";
									} else {
										sentenceTest += sentenceSplit[i] + " ";
									}

								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

						
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount + 3));
								if (sug == null) {
									sug = new ArrayList<String>();

								}
								if (!sug.contains(word)) {
									sug.add(word);

								}
								suggestions.put(new Integer(ngramCount + 3), sug);

							}

						}

						int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 4) * 5;
						Iterator<String> it5 = fifthWordConfList.iterator();
						while (it5.hasNext()) {
							String word = it5.next();
							String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " "
									+ splitNgram[3] + " " + word;
							int freq = getFrequencyOfNgram5thWord(testNgram, 4) *5;
							if (freq > frequencyOfNgram5th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount + 4) {
										sentenceTest += word + " ";
									} else {
										sentenceTest += sentenceSplit[i] + " ";
									}

								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
				


								ArrayList<String> sug = suggestions.get(new Integer(ngramCount + 4));
								if (sug == null) {
									sug = new ArrayList<String>();

								}
								if (!sug.contains(word)) {
									sug.add(word);

								}
								suggestions.put(new Integer(ngramCount + 4), sug);
							}

						}

					}
					ngramCount++;
				}
				
				
				System.out.println(suggestions);
				
				return suggestions;

			}

			s.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}
	
	
	// Maps each word position of the first line of text to the candidate words whose 3-gram
	// frequency beats that of the original five-word window
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline3grams(String text) {

		try {

			// Uses unweighted 3-gram sums: the first and last words are judged by one 3-gram each,
			// the second and fourth by two, and the middle word by all three. Example for the
			// middle word: original 3-grams 4 + 0 + 6 = 10 against a candidate's 3 + 5 + 5 = 13
			// proposes the candidate. Empty text returns null.
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			if (s.hasNext()) {
				String line = s.nextLine();
				line = line.toLowerCase();
				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");

				for (int i = 0; i < split.length - 4; i++) {
					String fivegram = "";
					for (int j = i; j < 5 + i && j < split.length; j++) {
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

					// the first and second words are only checked in the first window
					if (ngramCount == 0) {
						// For the first word this is the single count of the 3-gram at words 0 to
						// 2, zero when that 3-gram is unseen.
						int frequencyOfNgram1st = getFrequencyOfNgram1stWord(ngram, 3) ;
						Iterator<String> it1 = firstWordConfList.iterator();
						while (it1.hasNext()) {
							String word = it1.next();
							String testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];
							int freq = getFrequencyOfNgram1stWord(testNgram, 3) ;
							if (freq > frequencyOfNgram1st) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount) {
										sentenceTest += word + " ";
									} else {
										sentenceTest += sentenceSplit[i] + " ";
									}

								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

								

								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if (sug == null) {
									sug = new ArrayList<String>();

								}
								if (!sug.contains(word)) {
									sug.add(word);

								}
								suggestions.put(new Integer(ngramCount), sug);
							}

						}

						int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(ngram, 3);

						Iterator<String> it2 = secondWordConfList.iterator();
						while (it2.hasNext()) {
							String word = it2.next();
							String testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];
							int freq = getFrequencyOfNgram2ndWord(testNgram, 3);
							if (freq > frequencyOfNgram2nd) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount + 1) {
										sentenceTest += word + " ";
									} else {
										sentenceTest += sentenceSplit[i] + " ";
									}

								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

								
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount + 1));
								if (sug == null) {
									sug = new ArrayList<String>();

								}
								if (!sug.contains(word)) {
									sug.add(word);

								}
								suggestions.put(new Integer(ngramCount + 1), sug);
							}

						}

					}

					int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(ngram, 3);
					Iterator<String> it3 = thirdWordConfList.iterator();
					while (it3.hasNext()) {
						String word = it3.next();
						String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " "
								+ splitNgram[4];
						int freq = getFrequencyOfNgram3rdWord(testNgram, 3);

						if (freq > frequencyOfNgram3rd) {
							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for (int i = 0; i < sentenceSplit.length; i++) {
								if (i == ngramCount + 2) {
									sentenceTest += word + " ";
								} else {
									sentenceTest += sentenceSplit[i] + " ";
								}

							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

							
							
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount + 2));
							if (sug == null) {
								sug = new ArrayList<String>();

							}
							if (!sug.contains(word)) {
								sug.add(word);

							}
							suggestions.put(new Integer(ngramCount + 2), sug);
						}

					}

					// the fourth and fifth words are only checked in the last window
					if (ngramCount == fivegrams.size() - 1) {

						int frequencyOfNgram4th = getFrequencyOfNgram4thWord(ngram, 3);

						Iterator<String> it4 = fourthWordConfList.iterator();
						while (it4.hasNext()) {
							String word = it4.next();
							String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word
									+ " " + splitNgram[4];
							int freq = getFrequencyOfNgram4thWord(testNgram, 3);
							if (freq > frequencyOfNgram4th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount + 3) {
										sentenceTest += word + " ";
									} else {
										sentenceTest += sentenceSplit[i] + " ";
									}

								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);

								
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount + 3));
								if (sug == null) {
									sug = new ArrayList<String>();

								}
								if (!sug.contains(word)) {
									sug.add(word);

								}
								suggestions.put(new Integer(ngramCount + 3), sug);

							}

						}

						int frequencyOfNgram5th = getFrequencyOfNgram5thWord(ngram, 3);
						Iterator<String> it5 = fifthWordConfList.iterator();
						while (it5.hasNext()) {
							String word = it5.next();
							String testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " "
									+ splitNgram[3] + " " + word;
							int freq = getFrequencyOfNgram5thWord(testNgram, 3);
							if (freq > frequencyOfNgram5th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount + 4) {
										sentenceTest += word + " ";
									} else {
										sentenceTest += sentenceSplit[i] + " ";
									}

								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length() - 1);
				


								ArrayList<String> sug = suggestions.get(new Integer(ngramCount + 4));
								if (sug == null) {
									sug = new ArrayList<String>();

								}
								if (!sug.contains(word)) {
									sug.add(word);

								}
								suggestions.put(new Integer(ngramCount + 4), sug);
							}

						}

					}
					ngramCount++;
				}
				
				
				System.out.println(suggestions);
				
				return suggestions;

			}

			s.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}

		/**
		 * Uses the same windows and 10/5/1 weighted count test as runCorrector, followed by the
		 * stop-word language-model test, with no parser check. A candidate that is not a stop word
		 * and beats the count is always kept. A stop-word candidate is kept only if the new
		 * sentence scores at least as high as the original. Empty text returns null, and an
		 * exception prints a trace and returns null.
		 */
		public HashMap<Integer,ArrayList<String>> runCorrectorLM(String text){		
			try{
				Scanner s = new Scanner(text);
				HashMap<Integer,ArrayList<String>> suggestions= new HashMap<Integer,ArrayList<String>>();
		 		if (s.hasNext()){
		 			String line = s.nextLine();
		 			System.out.println("-------------------------LM--------------------------");
		 			line = line.toLowerCase();
		 			// Checking lm
		 			////get all 5grams
		 			ArrayList<String> fivegrams = new ArrayList<String>();
		 			String[] split= line.split(" ");
		 			for (int i = 0; i< split.length-4; i++){
		 				String fivegram="";
		 				for (int j=i; j < 5+i&& j < split.length; j++){
		 					fivegram+=split[j]+" ";
		 				}
		 				fivegram = fivegram.substring(0, fivegram.length()-1);
		 				fivegrams.add(fivegram);
		 			}
					Iterator<String> itfive=  fivegrams.iterator();
					
					int ngramCount=0;
					List<String> list = Arrays.asList(line.trim().split("\\s+"));
					// The log-probability of the unmodified sentence is the reference for every
					// stop-word candidate in all windows.
					float logProb= lm.scoreSentence(list);
					while (itfive.hasNext()){
						String ngram = itfive.next();
						////get all candidates for this gram
						ArrayList<String> firstWordConfList= FirstWord(ngram);
						ArrayList<String> secondWordConfList= SecondWord(ngram);						
						ArrayList<String> thirdWordConfList= ThirdWord(ngram);
						ArrayList<String> fourthWordConfList= FourthWord(ngram);
						ArrayList<String> fifthWordConfList= FifthWord(ngram);
						
						String[] splitNgram= ngram.split(" ");
						if (ngramCount==0){
							// LOGIC FOR FIRST WORD
							int count=0;
							// count holds the sentence index being replaced. In window 0 it is set
							// directly to 0 and then 1, which equal ngramCount and ngramCount+1
							// there.
							int frequencyOfNgram1st= getFrequencyOfNgram1stWord(ngram, 5)*10+ getFrequencyOfNgram1stWord(ngram, 4)*5+getFrequencyOfNgram1stWord(ngram, 3)*1;
							Iterator<String> it=firstWordConfList.iterator();
								while (it.hasNext()){
									String word= it.next();
									String testNgram=word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
									int freq = getFrequencyOfNgram1stWord(testNgram, 5)*10+ getFrequencyOfNgram1stWord(testNgram, 4)*5+getFrequencyOfNgram1stWord(testNgram, 3)*1;
									//Comparing if the candidate is more frequent than the original
									if (freq>frequencyOfNgram1st){
										//inside stop words
										boolean check=true;
										String[] sentenceSplit= line.split(" ");
										String sentenceTest = "";
										for ( int i=0; i<sentenceSplit.length;i++){
											if (i==count){
												sentenceTest+= word+" ";
											}else{
												sentenceTest+= sentenceSplit[i]+" ";
											}
										}
										sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
										List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
										float logProbCand= lm.scoreSentence(testList);
										if (stopWords.contains(word)){
											if (logProbCand<logProb){
												check=false;
											}
										}
										if (check){
											//adding suggestions
											ArrayList<String> sug = suggestions.get(new Integer(count));
											if (sug==null)
												sug= new ArrayList<String>();
											if (!sug.contains(word))
												sug.add(word);
											suggestions.put(new Integer(count), sug);
										}
									}
								}
							
							// LOGIC FOR SECOND WORD
							count=1;
							 // frequencyOfNgram1st is reused as the original's score for whichever
							 // position is being tested, here the second word.
							 frequencyOfNgram1st= getFrequencyOfNgram2ndWord(ngram, 5)*10+ getFrequencyOfNgram2ndWord(ngram, 4)*5+getFrequencyOfNgram2ndWord(ngram, 3)*1;
							it=secondWordConfList.iterator();
								while (it.hasNext()){
									String word= it.next();
									String testNgram=split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
									int freq = getFrequencyOfNgram2ndWord(testNgram, 5)*10+ getFrequencyOfNgram2ndWord(testNgram, 4)*5+getFrequencyOfNgram2ndWord(testNgram, 3)*1;
									//Comparing if the candidate is more frequent than the original
									if (freq>frequencyOfNgram1st){
										//inside stop words
										boolean check=true;
										String[] sentenceSplit= line.split(" ");
										String sentenceTest = "";
										for ( int i=0; i<sentenceSplit.length;i++){
											if (i==count){
												sentenceTest+= word+" ";
											}else{
												sentenceTest+= sentenceSplit[i]+" ";
											}
										}
										sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
										List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
										float logProbCand= lm.scoreSentence(testList);
										if (stopWords.contains(word)){
											if (logProbCand<logProb){
												check=false;
											}
										}
										if (check){
											//adding suggestions
											ArrayList<String> sug = suggestions.get(new Integer(count));
											if (sug==null)
												sug= new ArrayList<String>();
											if (!sug.contains(word))
												sug.add(word);
											suggestions.put(new Integer(count), sug);
										}
									}
								}
						}
						// LOGIC FOR 3rd WORD
						int count=ngramCount+2;
						// A new count, scoped to the window loop, points at the middle word of the
						// current window.
						int frequencyOfNgram1st= getFrequencyOfNgram3rdWord(ngram, 5)*10+ getFrequencyOfNgram3rdWord(ngram, 4)*5+getFrequencyOfNgram3rdWord(ngram, 3)*1;
						Iterator<String> it=thirdWordConfList.iterator();
							while (it.hasNext()){
								String word= it.next();
								String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
								int freq = getFrequencyOfNgram3rdWord(testNgram, 5)*10+ getFrequencyOfNgram3rdWord(testNgram, 4)*5+getFrequencyOfNgram3rdWord(testNgram, 3)*1;
								//Comparing if the candidate is more frequent than the original
								if (freq>frequencyOfNgram1st){
									//inside stop words
									boolean check=true;
									String[] sentenceSplit= line.split(" ");
									String sentenceTest = "";
									for ( int i=0; i<sentenceSplit.length;i++){
										if (i==count){
											sentenceTest+= word+" ";
										}else{
											sentenceTest+= sentenceSplit[i]+" ";
										}
									}
									sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
									List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
									float logProbCand= lm.scoreSentence(testList);
									if (stopWords.contains(word)){
										if (logProbCand<logProb){
											check=false;
										}
									}
									if (check){
										//adding suggestions
										ArrayList<String> sug = suggestions.get(new Integer(count));
										if (sug==null)
											sug= new ArrayList<String>();
										if (!sug.contains(word))
											sug.add(word);
										suggestions.put(new Integer(count), sug);
									}
								}
							}
						// Logic for FOURTH WORD
						if (ngramCount==fivegrams.size()-1){
							// The fourth and fifth positions reuse count and the score variable
							// for sentence indices ngramCount+3 and ngramCount+4.
							count=ngramCount+3;
							frequencyOfNgram1st= getFrequencyOfNgram4thWord(ngram, 5)*10+ getFrequencyOfNgram4thWord(ngram, 4)*5+getFrequencyOfNgram4thWord(ngram, 3)*1;
							it=fourthWordConfList.iterator();
								while (it.hasNext()){
									String word= it.next();
									String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
									int freq = getFrequencyOfNgram4thWord(testNgram, 5)*10+ getFrequencyOfNgram4thWord(testNgram, 4)*5+getFrequencyOfNgram4thWord(testNgram, 3)*1;
									//Comparing if the candidate is more frequent than the original
									if (freq>frequencyOfNgram1st){
										//inside stop words
										boolean check=true;
										String[] sentenceSplit= line.split(" ");
										String sentenceTest = "";
										for ( int i=0; i<sentenceSplit.length;i++){
											if (i==count){
												sentenceTest+= word+" ";
											}else{
												sentenceTest+= sentenceSplit[i]+" ";
											}
										}
										sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
										List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
										float logProbCand= lm.scoreSentence(testList);
										if (stopWords.contains(word)){
											if (logProbCand<logProb){
												check=false;
											}
										}
										if (check){
											//adding suggestions
											ArrayList<String> sug = suggestions.get(new Integer(count));
											if (sug==null)
												sug= new ArrayList<String>();
											if (!sug.contains(word))
												sug.add(word);
											suggestions.put(new Integer(count), sug);
										}
									}
								}
							//LOGIC FOR FIFTH WORD
							count=ngramCount+4;
							frequencyOfNgram1st= getFrequencyOfNgram5thWord(ngram, 5)*10+ getFrequencyOfNgram5thWord(ngram, 4)*5+getFrequencyOfNgram5thWord(ngram, 3)*1;
							it=fifthWordConfList.iterator();
								while (it.hasNext()){
									String word= it.next();
									String testNgram=splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
									int freq = getFrequencyOfNgram5thWord(testNgram, 5)*10+ getFrequencyOfNgram5thWord(testNgram, 4)*5+getFrequencyOfNgram5thWord(testNgram, 3)*1;
									//Comparing if the candidate is more frequent than the original
									if (freq>frequencyOfNgram1st){
										String[] sentenceSplit= line.split(" ");
										String sentenceTest = "";
										for ( int i=0; i<sentenceSplit.length;i++){
											if (i==count){
												sentenceTest+= word+" ";
											}else{
												sentenceTest+= sentenceSplit[i]+" ";
											}
										}
										sentenceTest=sentenceTest.substring(0, sentenceTest.length()-1);
										List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
										// Here the score is computed before check is set, which
										// changes nothing: check still depends only on the
										// stop-word list and the two scores.
										float logProbCand= lm.scoreSentence(testList);
										//inside stop words
										boolean check=true;
										if (stopWords.contains(word)){
											if (logProbCand<logProb){
												check=false;
											}
										}
										if (check){
											//adding suggestions
											ArrayList<String> sug = suggestions.get(new Integer(count));
											if (sug==null)
												sug= new ArrayList<String>();
											if (!sug.contains(word))
												sug.add(word);
											suggestions.put(new Integer(count), sug);
										}
									}
								}
						}
						ngramCount++;
					}
					System.out.println(suggestions);
					return suggestions;
			}
			s.close();
			}catch (Exception e){
				e.printStackTrace();
			}
			return null;
			
		}
	/*
	 * TRUE means no need to change
	 */
	private boolean grammarCheck(String sentence, int index){
		// Parses the candidate sentence with a root marker prepended, then judges the word at
		// index from the lemma of the token before it and from the word's own predicted features.
		// After haber with a past participle, or after estar with a gerund, the word's ending
		// decides. Without those features, endings alone decide. A word ending in me, le, se or te
		// fails when such a form depends on it. Every other case, and any exception, returns true.
		try{
		String[] sentenceSplit= sentence.split(" ");
		String word="";
		String prevword="";
		if (sentenceSplit.length>index)
			word= sentenceSplit[index];
		if (sentenceSplit.length>index&& index-1>=0)
			prevword=sentenceSplit[index-1];
		// Prepending <root> shifts the parser arrays by one: slot i holds sentence token i-1, so
		// slot index is the token before the tested word and slot index+1 is the word itself.
		// Example: for "ya ha comido" and index 2, slot 2 holds ha and slot 3 holds comido.
		String[] forms= ("<root> "+sentence).split(" ");
	 	SentenceData09 d = new SentenceData09();									
	 	d.init(forms);
		
	 	// The predicted-output arrays are allocated at full length before apply fills them; the
	 	// length checks below guard indexes past the sentence end.
	 	d.plabels=new String[forms.length];													
		d.pheads=new int[forms.length];														
		d.pfeats = new String[forms.length];														
		d.lemmas = new String[forms.length];													
		d.plemmas = new String[forms.length];														
		d = tbparser.apply(d);	
		// lemmaprev and the feature strings default to empty, so when the index runs past the
		// sentence the rules that read them cannot match and only the ending-based clitic test can
		// still reject.
		String lemmaprev="";
			if (d.plemmas.length>index)
			lemmaprev= d.plemmas[index];
			String featsprev="";
			String featsword="";
			int headprev=-1000;
			int headword=-1000;
			if (d.pfeats.length>index)
				featsprev= d.pfeats[index];
			if (d.pfeats.length>index+1)
				featsword= d.pfeats[index+1];
			if (d.pheads.length>index)
				headprev= d.pheads[index];
			if (d.pheads.length>index+1)
				headword= d.pheads[index+1];
			//CHECKING PREVIOUS WORD
			//You have been cooking
			if (lemmaprev.equals("haber") && featsword.contains("mood=pastparticiple") && !word.endsWith("ndo")){
				// After a lemma of haber and a word with past-participle features, any ending
				// other than ndo passes; the next test rejects an ndo ending.
				return true;
			}
			if (lemmaprev.equals("haber") && featsword.contains("mood=pastparticiple") && word.endsWith("ndo")){
				return false;
			}
			//You are cooking
			if (lemmaprev.equals("estar") && featsword.contains("mood=gerund") && word.endsWith("ndo")){
				return true;
			}
			// After estar with gerund features, an ndo ending passed just above and any other
			// ending fails here.
			if (lemmaprev.equals("estar") && featsword.contains("mood=gerund") && !word.endsWith("ndo")){
				return false;
			}
			
			
			// Next, endings alone decide: after haber a do ending that is not ndo passes and an
			// ndo ending fails; after estar an ndo ending passes and an ado or ido ending fails.
			if (lemmaprev.equals("haber") && word.endsWith("do") && !word.endsWith("ndo")){
				return true;
			}
			if (lemmaprev.equals("estar") && word.endsWith("ndo")  && (!word.endsWith("ado") || !word.endsWith("ido"))){
				return true;
			}
			if (lemmaprev.equals("haber") && word.endsWith("ndo")){
				return false;
			}
			if (lemmaprev.equals("estar") && (word.endsWith("ado")  || word.endsWith("ido"))){
				return false;
			}
			// For words ending in me, le, se or te, any token whose predicted head is the word's
			// slot index+1 and whose form is one of those four makes the check fail. forms[i]
			// lines up with pheads[i] because both include the root at slot 0.
			if (word.endsWith("me") || word.endsWith("le") || word.endsWith("se") || word.endsWith("te")){
				//check if dependency to next vb
				for (int i=0; i<d.pheads.length;i++){
					if (d.pheads[i]==index+1){
						if (forms[i].equals("me")|| forms[i].equals("le")|| forms[i].equals("se")|| forms[i].equals("te"))
							return false;
					}
				}
			}
		return true;
		}catch(Exception e){
			// A parse or indexing failure counts as acceptance, so callers keep the candidate.
			return true;
		}
	}

	/**
	 * Sums the model's log-probability of every line across the given files, each line trimmed and
	 * split on whitespace. "-" reads standard input, and names ending in .gz are decompressed.
	 */
	private double logProb(List<String> files) throws IOException,
	FileNotFoundException {

		double prob= 0.0;
		for (String file : files) {
			final InputStream is = file.equals("-") ? System.in : (file.endsWith(".gz") ? new GZIPInputStream(new FileInputStream(file)) : new FileInputStream(file));
			BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(is)));
			for (String line: Iterators.able(IOUtils.lineIterator(reader))) {
				List<String> words = Arrays.asList(line.trim().split("\\s+"));

				prob += lm.getLogProb(words);
			}
		}

		return prob;
	}

	/**
	 * Loads the model from the Google-format binary together with its separate vocabulary file or,
	 * when isGoogleBinary is false, from the library's own binary format, in which case vocabFile
	 * is not used. The constructor always passes true.
	 */
	private NgramLanguageModel<String> readBinary(boolean isGoogleBinary,
		String vocabFile, String binaryFile) {
		NgramLanguageModel<String> lm = null;
		if (isGoogleBinary) {
			lm = LmReaders.readGoogleLmBinary(binaryFile, vocabFile);
		} else {
			lm = LmReaders.readLmBinary(binaryFile);
		}
		return lm;
	}

}
