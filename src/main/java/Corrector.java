import edu.berkeley.nlp.lm.NgramLanguageModel;
import edu.berkeley.nlp.lm.collections.Iterators;
import edu.berkeley.nlp.lm.io.IOUtils;
import edu.berkeley.nlp.lm.io.LmReaders;

import is2.data.SentenceData09;
import is2.transitionS2c.Parser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

/**
 * A confusion-set spelling corrector. Each word is replaced by the members of its confusion set,
 * and a candidate is kept when it has a higher n-gram count in context, a language-model score
 * close to the original, and passes grammarCheck.
 */
public class Corrector {
	HashMap<String, HashMap<String,Integer>> google5grams;
	HashMap<String, HashMap<String,Integer>> google4grams;
	HashMap<String, HashMap<String,Integer>> google3grams;
	HashMap<String, HashMap<String,ArrayList<String>>> confSets;
	String fileNgrams;
	NgramLanguageModel<String> lm;
	ArrayList<String> stopWords;
	private Parser tbparser=null;
	
	 public Corrector (String fngrams, String fconfSets, String languagemodel, String vocab, String fileswords, String depParserModel){
		 System.out.println("Loading dependency-parser-lemmatizer-tagger model");
		 tbparser =new Parser(depParserModel);
		 
		 System.out.println("Loading language model");
		 lm = readBinary(true,vocab,languagemodel);
		
		 // Scores two sentences that differ in one word, to show in the output that the loaded
		 // model separates them.
		 String sentenceTest = "me acabo de enterrar que hay un partido pol\u00edtico que se llama ciudadanos";
 		 List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
 		 float logProbCand = lm.scoreSentence(testList);
    	 System.out.println("Score of candidate sentence:"+sentenceTest+": "+logProbCand);
    	
    	 sentenceTest = "me acabo de enterar que hay un partido pol\u00edtico que se llama ciudadanos";
 		 testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
 		 logProbCand = lm.scoreSentence(testList);
    	 System.out.println("Score of candidate sentence:"+sentenceTest+": "+logProbCand);
    	 System.out.println("Loaded");
    	 
    	fileNgrams = fngrams;
    	// The maps must exist before loadConfSets and loadNgrams run, because both write into
    	// them.
    	google3grams = new HashMap<String, HashMap<String,Integer>>();
    	google4grams = new HashMap<String, HashMap<String,Integer>>();
    	google5grams = new HashMap<String, HashMap<String,Integer>>();
    	
    	confSets = new HashMap<String,HashMap<String,ArrayList<String>>>();
		System.out.println("Loading confusion sets...");
		loadConfSets(fconfSets);
		System.out.println("Loaded.");
		
		System.out.println("Loading google ngrams...");
    	loadNgrams(fngrams);
    	System.out.println("Loaded.");
    	
	 }
	 
	 private ArrayList<String> loadStopWords(String fileswords){
		 ArrayList<String> out = new ArrayList<String>();
		 try{
			 BufferedReader br = new BufferedReader(new FileReader(fileswords));
		 	
			 while (br.ready()) { 
			 	String line = br.readLine();
				if (!out.contains(line))
		 			out.add(line);
			 }
			 
			 br.close(); 
			 return out;
		 }
		 catch (Exception e) {
		    e.printStackTrace();
		    return out;
		 }
	 }

	 
	 private void loadConfSets(String fconfSets){
		 try{
			 BufferedReader br = new BufferedReader(new FileReader(fconfSets));
		 	
			 String word ="";
			 ArrayList<String> confSet = new ArrayList<String>();
			 while (br.ready()) {
				 String line = br.readLine();
				 // The file holds one block per word. A "Word" line takes the word as the text
				 // after its first colon and starts a new list. The "Lev: 1:", "Lev: 2:" and
				 // "Anagramas" lines add their comma-separated bracket contents, so "Lev: 1:[cosa,
				 // caso]" adds cosa and caso, and "[]" adds nothing.
				 if (line.startsWith("Word")){
					 String[] split = line.split(":");
					 word=split[1];
					 confSet = new ArrayList<String>();
				 }
				 
				 if (line.startsWith("Lev: 1:")){
					String list =line.replaceAll("Lev: 1:\\[", "");
					list = list.replaceAll("\\]", "");
					String[] spList = list.split(", ");
					
					for (int i=0;i<spList.length;i++)
						if (!spList[i].isEmpty())
							confSet.add(spList[i]);
				 }
				 if (line.startsWith("Lev: 2:")){
					String list =line.replaceAll("Lev: 2:\\[", "");
					list = list.replaceAll("\\]", "");
					String[] spList = list.split(", ");
					
					for (int i=0;i<spList.length;i++)
						if (!spList[i].isEmpty())
							confSet.add(spList[i]);
				 }
				 if (line.startsWith("Anagramas")){
					String list =line.replaceAll("Anagramas:\\[", "");
					list = list.replaceAll("\\]", "");
					String[] spList = list.split(", ");
					
					for (int i=0;i<spList.length;i++)
						if (!spList[i].isEmpty())
							confSet.add(spList[i]);
				 }
				 if (line.startsWith("Combined")){
					 
				 }
				 // A blank line commits the block. A block not followed by a blank line is never
				 // stored. Repeated blocks for one word are appended, so duplicates are kept.
				 if (line.isEmpty() && !word.isEmpty()){
					 // Entries are grouped by word length followed by first character, so "casa"
					 // is stored under "4c" and then under "casa".
					 HashMap<String,ArrayList<String>> hashList = confSets.get(String.valueOf(word.length())+word.substring(0,1));
					 
					 if (hashList==null)
						 hashList = new HashMap<String,ArrayList<String>>();
					 
					 ArrayList<String> set = hashList.get(word);
					 if (set==null)
						 set = new ArrayList<String>();
					 set.addAll(confSet);
					 hashList.put(word,set);
					 confSets.put(String.valueOf(word.length())+word.substring(0,1), hashList);
				 }
			 }
			 br.close();; 
		 }
		 catch (Exception e) {
		    e.printStackTrace();
		 }
	 }
	
	 private void loadNgrams(String fngrams){
		File folder = new File (fngrams);
		// Every entry of the folder is read as a gzip file. A file that fails is reported and
		// skipped, and the rest are still loaded. If the path is not a readable directory, files
		// is null and loading throws.
		File[] files = folder.listFiles();
		for (int f=0;f<files.length;f++) {
			try{
				InputStream fileStream = new FileInputStream(files[f].toString());
			    InputStream gzipStream = new GZIPInputStream(fileStream);
			    Reader decoder = new InputStreamReader(gzipStream, "UTF8");
			    BufferedReader buffered = new BufferedReader(decoder);
			    while (buffered.ready()) {
			    	String line = buffered.readLine();
			    	String[] lineSplit=line.split("\t");
			    	// Only lines with at least one "_"-tagged token and no "_END_" marker are
			    	// kept. Untagged lines are never counted.
			    	if (line.contains("_") && !line.contains("_END_")){
			    		String  fivegram = lineSplit[0];
			    		String procNgram = "";
			    		String[] fs = fivegram.split(" ");
			    		for (int i=0;i<fs.length;i++){
			    			if ( fs[i].contains("_") && !fs[i].isEmpty()){
			    				// Strips the tag, so "casa_NOUN" becomes "casa". An n-gram is
			    				// stored lowercased and without tags, matching the lowercased
			    				// sentence.
			    				String[] split = fs[i].split("_");
			    				if (split !=null && split.length>0)
			    					fs[i] = split[0];
			    			}
			    			fs[i]=fs[i].toLowerCase();
			    			procNgram+=fs[i]+" ";
			    		}
			    		procNgram=procNgram.substring(0,procNgram.length()-1);

			    		// The count is the fourth tab-separated field. A line with fewer fields
			    		// throws, which ends that file.
			    		Integer frequency = Integer.parseInt(lineSplit[3]);
			    		
			    		String[] procSplit = procNgram.split(" ");
			    		// Each 5-gram line adds its count to each of its three trigram and two
			    		// 4-gram windows. "a b c d e" with count 7 adds 7 to "a b c", "b c d", "c
			    		// d e", "a b c d" and "b c d e". Stored lower-order counts are therefore
			    		// sums over 5-gram windows and do not come from separate tables.
			    		ArrayList<String> trigrams = new ArrayList<String>();
			    		if (procSplit.length>=3)
			    			trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
			    		if (procSplit.length>=4)
			    			trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			    		if (procSplit.length>=5)
			    			trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
			    		for (Iterator<String> it3 = trigrams.iterator();it3.hasNext();){
		    				String ngr = it3.next();
		    				load3grams(ngr,frequency);
			    		}
			    		
			    		ArrayList<String> fourgrams = new ArrayList<String>();
			    		if (procSplit.length>=4)
			    			fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			    		if (procSplit.length>=5)
			    			fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
			    		for (Iterator<String> it4 = fourgrams.iterator();it4.hasNext();){
		    				String ngr = it4.next();
		    				load4grams(ngr,frequency);
			    		}
			    		
			    		load5grams(procNgram,frequency);
			    	}
			    }
			    buffered.close();
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	 }
	 
	 /**
	  * The outer key is the first two characters of the n-gram, so "de la casa" goes under "de"
	  * and "a la casa" under "a ". An n-gram shorter than two characters throws, which ends the
	  * loading of the current file.
	  */
	 private void load3grams(String ngr, Integer frequency){
			String firstKey = ngr.substring(0, 2);
			HashMap<String, Integer> hash3 = google3grams.get(firstKey);
			if (hash3 == null)
				hash3 = new HashMap<String, Integer>();
			Integer value = hash3.get(ngr);
			if (value == null)
				value = 0;
			// Counts accumulate over every line that yields the same n-gram.
			value += frequency;
			
			hash3.put(ngr, value);
			google3grams.put(firstKey, hash3);
	 }
	 
	 private void load4grams(String ngr, Integer frequency){
			String firstKey = ngr.substring(0, 2);
			HashMap<String, Integer> hash4 = google4grams.get(firstKey);
			if (hash4 == null)
				hash4 = new HashMap<String, Integer>();
			Integer value = hash4.get(ngr);
			if (value == null)
				value = 0;
			value += frequency;
			
			hash4.put(ngr, value);
			google4grams.put(firstKey, hash4);
	 }
	 private void load5grams(String ngr, Integer frequency){
			String firstKey = ngr.substring(0, 2);
			HashMap<String, Integer> hash5 = google5grams.get(firstKey);
			if (hash5 == null)
				hash5 = new HashMap<String, Integer>();
			Integer value = hash5.get(ngr);
			if (value == null)
				value = 0;
			value += frequency;
			
			hash5.put(ngr, value);
			google5grams.put(firstKey, hash5);
	 }
	 
	 private int getFrequencyOfNgram(String ngram,int n, String file){
		Integer out=0;
		try{
			InputStream fileStream = new FileInputStream(fileNgrams+"googlebooks-spa-all-5gram-20120701-"+file+".gz");
		    InputStream gzipStream = new GZIPInputStream(fileStream);
		    Reader decoder = new InputStreamReader(gzipStream, "UTF8");
		    BufferedReader buffered = new BufferedReader(decoder);
		    while (buffered.ready()) {
		    	String line = buffered.readLine();
		    	String[] lineSplit=line.split("\t");
		    	if (line.contains("_") && !line.contains("_END_")){
		    		String  fivegram = lineSplit[0];
		    		String procNgram = "";
		    		String[] fs = fivegram.split(" ");
		    		for (int i=0;i<5;i++){
		    			if (fs[i].contains("_") && !fs[i].isEmpty()){
		    				String[] split = fs[i].split("_");
		    				fs[i]=split[0];
		    			}
		    			fs[i]=fs[i].toLowerCase();
		    			procNgram+=fs[i]+" ";
		    		}
		    		procNgram=procNgram.substring(0,procNgram.length()-1);

		    		if (n==3){
		    			String[] procSplit = procNgram.split(" ");
			    		ArrayList<String> trigrams = new ArrayList<String>();
			    		trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
			    		trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			    		trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
			    		for (Iterator<String> it3 = trigrams.iterator();it3.hasNext();){
		    				String ngr = it3.next();
		    				if (ngr.equals(ngram)){
		    					Integer frequency = Integer.parseInt(lineSplit[3]);
		    					out+=frequency;
		    				}
			    		}
		    		}
		    		
		    		else if (n==4){
		    			String[] procSplit = procNgram.split(" ");
			    		ArrayList<String> fourgrams = new ArrayList<String>();
			    		fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
			    		fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
			    		for (Iterator<String> it4 = fourgrams.iterator();it4.hasNext();){
		    				String ngr = it4.next();
		    				if (ngr.equals(ngram)){
		    					Integer frequency = Integer.parseInt(lineSplit[3]);
		    					out+=frequency;
		    				}
			    		}
		    		}
		    		else{
		    			if (procNgram.equals(ngram)) {
		    				Integer frequency = Integer.parseInt(lineSplit[3]);
		    				out+=frequency;
		    			}
		    			
		    		}
		    	}
		    }
		    
		    buffered.close();
		
		}	
		catch (Exception e){
			return out;
		}
		return out;
	 }
	 
	 /**
	  * Sums the stored counts of the windows that contain word 1 of a 5-word n-gram. For n=3 that
	  * is trigram 0–2, and for n=4 it is 4-gram 0–3. Any n other than 3 or 4 looks up the whole
	  * string as a 5-gram. The n-gram needs at least as many space-separated tokens as the windows
	  * read, or an index exception is thrown.
	  */
	 private int getFrequencyOfNgram1stWord(String ngram, int n){
		Integer out=0;
		
		if (n==3){
			String[] procSplit = ngram.split(" ");
    		ArrayList<String> trigrams = new ArrayList<String>();
    		trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
    		
    		for (Iterator<String> it3 = trigrams.iterator();it3.hasNext();){
				String ngr = it3.next();
				HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0,2));
				if (hash3rd!=null){
					Integer freq3rd = hash3rd.get(ngr);
					if (freq3rd!=null)
						out+=freq3rd;				
				}
    		}
		}
		
		else if (n==4){
			String[] procSplit = ngram.split(" ");
    		ArrayList<String> fourgrams = new ArrayList<String>();
    		fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
    		for (Iterator<String> it4 = fourgrams.iterator();it4.hasNext();){
				String ngr = it4.next();
				HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0,2));
				if (hash4th!=null){
					Integer freq4th = hash4th.get(ngr);
					if (freq4th!=null)
						out+=freq4th;				
				}
    		}
		}
		else{
			HashMap<String, Integer> hash5th = google5grams.get(ngram.substring(0,2));
			if (hash5th!=null){
				Integer freq5th = hash5th.get(ngram);
				if (freq5th!=null)
					out += freq5th;				
			}
			
		}
		return out;
	 }
	 
	 /**
	  * Word 3 is in all three trigrams and both 4-grams of a 5-gram.
	  */
	 private int getFrequencyOfNgram3rdWord(String ngram, int n){
		Integer out=0;
		if (n==3){
			String[] procSplit = ngram.split(" ");
    		ArrayList<String> trigrams = new ArrayList<String>();
    		trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
    		trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
    		trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
    		for (Iterator<String> it3 = trigrams.iterator();it3.hasNext();){
				String ngr = it3.next();
				HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0,2));
				if (hash3rd!=null){
					Integer freq3rd = hash3rd.get(ngr);
					if (freq3rd!=null)
						out+=freq3rd;				
				}
    		}
		}
		
		else if (n==4){
			String[] procSplit = ngram.split(" ");
    		ArrayList<String> fourgrams = new ArrayList<String>();
    		fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
    		fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
    		for (Iterator<String> it4 = fourgrams.iterator();it4.hasNext();){
				String ngr = it4.next();
				HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0,2));
				if (hash4th!=null){
					Integer freq4th = hash4th.get(ngr);
					if (freq4th!=null)
						out+=freq4th;				
				}
    		}
		}
		else{
			HashMap<String, Integer> hash5th = google5grams.get(ngram.substring(0,2));
			if (hash5th!=null){
				Integer freq5th = hash5th.get(ngram);
				if (freq5th!=null)
					out += freq5th;	
			}
			
		}		
		
		return out;
	 }
	 
	 /**
	  * Word 2 is in trigrams 0–2 and 1–3 and in both 4-grams. For n=3 the n-gram needs at least 4
	  * tokens.
	  */
	 private int getFrequencyOfNgram2ndWord(String ngram,int n){
		Integer out=0;
		if (n==3){
			String[] procSplit = ngram.split(" ");
    		ArrayList<String> trigrams = new ArrayList<String>();
    		trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
    		trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
    		for (Iterator<String> it3 = trigrams.iterator();it3.hasNext();){
				String ngr = it3.next();
				HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0,2));
				if (hash3rd!=null){
					Integer freq3rd = hash3rd.get(ngr);
					if (freq3rd!=null)
						out+=freq3rd;				
				}
    		}
		}
		
		else if (n==4){
			String[] procSplit = ngram.split(" ");
    		ArrayList<String> fourgrams = new ArrayList<String>();
    		fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
    		fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
    		for (Iterator<String> it4 = fourgrams.iterator();it4.hasNext();){
				String ngr = it4.next();
				HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0,2));
				if (hash4th!=null){
					Integer freq4th = hash4th.get(ngr);
					if (freq4th!=null)
						out+=freq4th;				
				}
    		}
		}
		else{
			HashMap<String, Integer> hash5th = google5grams.get(ngram.substring(0,2));
			if (hash5th!=null){
				Integer freq5th = hash5th.get(ngram);
				if (freq5th!=null)
					out += freq5th;	
			}	
		}
		
		return out;
	 }
	 
	 /**
	  * Word 4 is in trigrams 1–3 and 2–4 and in both 4-grams.
	  */
	 private int getFrequencyOfNgram4thWord(String ngram, int n){
			Integer out=0;
			if (n==3){
				String[] procSplit = ngram.split(" ");
	    		ArrayList<String> trigrams = new ArrayList<String>();
	    		trigrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
	    		trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
	    		for (Iterator<String> it3 = trigrams.iterator();it3.hasNext();){
					String ngr = it3.next();
					HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0,2));
					if (hash3rd!=null){
						Integer freq3rd = hash3rd.get(ngr);
						if (freq3rd!=null)
							out+=freq3rd;				
					}
	    		}
			}
			
			else if (n==4){
				String[] procSplit = ngram.split(" ");
	    		ArrayList<String> fourgrams = new ArrayList<String>();
	    		fourgrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]+" "+procSplit[3]);
	    		fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
	    		for (Iterator<String> it4 = fourgrams.iterator();it4.hasNext();){
					String ngr = it4.next();
					HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0,2));
					if (hash4th!=null){
						Integer freq4th = hash4th.get(ngr);
						if (freq4th!=null)
							out+=freq4th;				
					}
	    		}
			}
			else{
				HashMap<String, Integer> hash5th = google5grams.get(ngram.substring(0,2));
				if (hash5th!=null){
					Integer freq5th = hash5th.get(ngram);
					if (freq5th!=null)
						out += freq5th;	
				}	
			}
			
			return out;
		 }
	 
	 /**
	  * Word 5 is only in trigram 2–4 and 4-gram 1–4.
	  */
	 private int getFrequencyOfNgram5thWord(String ngram, int n){
			Integer out=0;
			if (n==3){
				String[] procSplit = ngram.split(" ");
	    		ArrayList<String> trigrams = new ArrayList<String>();
	    		trigrams.add(procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
	    		for (Iterator<String> it3 = trigrams.iterator();it3.hasNext();){
					String ngr = it3.next();
					HashMap<String, Integer> hash3rd = google3grams.get(ngr.substring(0,2));
					if (hash3rd!=null){
						Integer freq3rd = hash3rd.get(ngr);
						if (freq3rd!=null)
							out+=freq3rd;				
					}
	    		}
			}
			
			else if (n==4){
				String[] procSplit = ngram.split(" ");
	    		ArrayList<String> fourgrams = new ArrayList<String>();
	    		fourgrams.add(procSplit[1]+" "+procSplit[2]+" "+procSplit[3]+" "+procSplit[4]);
	    		for (Iterator<String> it4 = fourgrams.iterator();it4.hasNext();){
					String ngr = it4.next();
					HashMap<String, Integer> hash4th = google4grams.get(ngr.substring(0,2));
					if (hash4th!=null){
						Integer freq4th = hash4th.get(ngr);
						if (freq4th!=null)
							out+=freq4th;				
					}
	    		}
			}
			else{
				HashMap<String, Integer> hash5th = google5grams.get(ngram.substring(0,2));
				if (hash5th!=null){
					Integer freq5th = hash5th.get(ngram);
					if (freq5th!=null)
						out += freq5th;	
				}	
			}
			
			return out;
		 }
	 
	 private ArrayList<String> FifthWord(String ngram){
		 ArrayList<String> list = new ArrayList<String>();
		 String[] split = ngram.split(" ");
		 if (split.length>4){
			 ArrayList<String> confSet = getConfSet(split[4]);
			 if (confSet!=null){
				 for (Iterator<String> it=confSet.iterator();it.hasNext();){
					 list.add(it.next());
				 }
				 return list;
			 }
		 }
		 return list;
	 }
	 private ArrayList<String> FourthWord(String ngram){
		 ArrayList<String> list = new ArrayList<String>();
		 String[] split = ngram.split(" ");
		 if (split.length>3){
			 ArrayList<String> confSet = getConfSet(split[3]);
			 if (confSet!=null){
				 for (Iterator<String> it=confSet.iterator();it.hasNext();){
					 list.add(it.next());
				 }
				 return list;
			 }
		 }
		 return list;
	 }
	 private ArrayList<String> ThirdWord(String ngram){
		 ArrayList<String> list = new ArrayList<String>();
		 String[] split = ngram.split(" ");
		 if (split.length>2){
			 ArrayList<String> confSet = getConfSet(split[2]);
			 if (confSet!=null){
				 for (Iterator<String> it=confSet.iterator();it.hasNext();){
					 list.add(it.next());
				 }
				 return list;
			 }
		 }
		 return list;
	 }
	 private ArrayList<String> SecondWord(String ngram){
		 ArrayList<String> list = new ArrayList<String>();
		 String[] split = ngram.split(" ");
		 if (split.length>1){
			 ArrayList<String> confSet = getConfSet(split[1]);
			 if (confSet!=null){
				 for (Iterator<String> it=confSet.iterator();it.hasNext();){
					 list.add(it.next());
				 }
				 return list;
			 }
		 }
		 return list;
	 }
	 /**
	  * Returns a copy of the confusion set of word 1, or an empty list when the n-gram has no such
	  * word or the word has no set. The Second to Fifth variants do the same for their positions.
	  */
	 private ArrayList<String> FirstWord(String ngram){
		 ArrayList<String> list = new ArrayList<String>();
		 String[] split = ngram.split(" ");
		 if (split.length>0){
			 ArrayList<String> confSet = getConfSet(split[0]);
			 if (confSet!=null){
				 for (Iterator<String> it=confSet.iterator();it.hasNext();){
					 list.add(it.next());
				 }
				 return list;
			 }
		 }
		 return list;
	 }
	 
	 private ArrayList<String> getConfSet(String word){
		 try{
			 // A missing length+first-character bucket, or an empty word whose substring throws,
			 // gives an empty list. A bucket without this word gives null, which is why callers
			 // check for null.
			 return confSets.get(String.valueOf(word.length())+word.substring(0,1)).get(word);
		 }
		 catch (Exception e){
			 return new ArrayList<String>();
		 }
	 }
	 
	 public static void main(String[] args){
		 // args: 0 n-gram folder, 1 confusion-set file, 2 input with one sentence per line, 3
		 // language-model binary, 4 vocabulary, 5 word-list file, 6 parser model.
		 Corrector c = new Corrector(args[0],args[1],args[3],args[4],args[5], args[6]);
		 try{
			 BufferedReader br = new BufferedReader(new FileReader(args[2])); //args[2] contains a file with 1 sentence per line to be checked
			 while (br.ready()) {
				 String line = br.readLine();
				 c.runCorrector(line);
			 }
			 br.close();
		 }
		 catch (Exception e) {
		    e.printStackTrace();
		 }
	    		 
	 }
	 
	 /**
	  * Returns position → replacement words, or an empty map when nothing passes. Returns null for
	  * input with no token, or when any exception is thrown, such as an index error on short
	  * n-grams.
	  */
	 public HashMap<Integer, ArrayList<String>> runCorrector(String text){
		 try{
			 Scanner s = new Scanner(text);
			 HashMap<Integer,ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			 if (s.hasNext()) {
				 long time_start = System.currentTimeMillis();
				 // Only the first line of text is examined.
				 String line = s.nextLine();
				 
				 System.out.println("---------------------------------------------------");
				 line=line.toLowerCase();
				 System.out.println(line);
				 
				 ArrayList<String> fivegrams = new ArrayList<String>();
				 // Windows and replacement positions come from splitting on single spaces. The
				 // language model instead splits on any whitespace run, so repeated spaces shift
				 // the two apart.
				 String[] split = line.split(" ");
				 //Construct fivegrams from the sentence
				 for (int i=0;i<split.length-4;i++){
					 String fivegram ="";
					 for (int j=i;j<5+i && j<split.length;j++){
						 fivegram+=split[j]+" ";
					 }
					 fivegram = fivegram.substring(0,fivegram.length()-1);
					 fivegrams.add(fivegram);
				 }
		
				 System.out.println("f:"+fivegrams);
				 
				 Iterator<String> itfive = fivegrams.iterator();
				 int ngramCount = 0;
				 
				 // Baseline score that every candidate sentence is compared with.
				 List<String> list = Arrays.asList(line.trim().split("\\s+"));
				 float logProb = lm.scoreSentence(list);
		    	 System.out.println("Score of:"+line+": "+logProb);
		    	 
			     for (;itfive.hasNext();){
					String  fivegram = itfive.next();
					//One checks each word of the fivegram
					ArrayList<String> firstWordConfList = FirstWord(fivegram);
					ArrayList<String> secondWordConfList = SecondWord(fivegram);
					ArrayList<String> thirdWordConfList = ThirdWord(fivegram);
					ArrayList<String> fourthWordConfList = FourthWord(fivegram);
					ArrayList<String> fifthWordConfList = FifthWord(fivegram);
					
					String[] splitNgram = fivegram.split(" ");
					
					//First word of the fivegram (only for the first fivegram)
					System.out.println("Finding candidates for:"+splitNgram[0]);
					// Each sentence position is tested exactly once. The first window tests
					// positions 0 and 1, every window tests its middle position (ngramCount+2),
					// and the last window tests its positions 3 and 4. With 7 words: window 0
					// tests 0, 1, 2; window 1 tests 3; window 2 tests 4, 5, 6. With exactly 5
					// words the single window tests all five.
					if (ngramCount==0){
						Iterator<String> it1 = firstWordConfList.iterator();
						//Frequency of the word in Google n-grams
						int frequencyOfNgram1st = getFrequencyOfNgram1stWord(fivegram,5)+getFrequencyOfNgram1stWord(fivegram,4);
						System.out.println(" Freq of '"+splitNgram[0]+"' in this context:"+frequencyOfNgram1st);
						
						for (;it1.hasNext();){
							 String word = it1.next();
					
							 String testNgram = word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							 System.out.print("\tTEST:"+testNgram+":");
							 int freq = getFrequencyOfNgram1stWord(testNgram,5)+getFrequencyOfNgram1stWord(testNgram,4);
							 System.out.println(freq);
							 // A candidate must be strictly more frequent in this context than the
							 // word it replaces. Equal counts, including 0 against 0, never
							 // produce a suggestion.
							 if (freq>frequencyOfNgram1st){
								 	System.out.println("\t"+word+" seems to be a better word because its frequency is:"+freq);
									String [] sentenceSplit = line.split(" ");
									String sentenceTest="";
									for (int i=0;i<sentenceSplit.length;i++){
										if (i==ngramCount){
											sentenceTest+=word+" ";
										}
										else{
											sentenceTest+=sentenceSplit[i]+" ";
										}
									}
									sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							    	List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
							    	float logProbCand = lm.scoreSentence(testList);
							    	System.out.println("Score of candidate sentence:"+sentenceTest+": "+logProbCand);
							    	// The candidate sentence may score up to 5 log-prob units
							    	// below the original. With logProb -40, a candidate at -44.9
							    	// passes and one at -45 fails. The other positions allow 10.
							    	if ((logProbCand+5>logProb) && grammarCheck(sentenceTest, ngramCount)){
							    		// Suggestion keys are 0-based word positions in the
							    		// lowercased, space-split sentence. Each list holds a
							    		// candidate only once.
							    		ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
							    		if (sug==null)
											sug = new ArrayList<String>();
										if (!sug.contains(word))
											sug.add(word);	
										suggestions.put(new Integer(ngramCount), sug);
							    	}
							 }
						}
					
						//Second word of the fivegram (only for the first fivegram)
						it1 = secondWordConfList.iterator();
						//Frequency of the word in Google n-grams
						
						System.out.println("Finding candidates for:"+splitNgram[1]);
						// Context frequency is the sum of the 5-gram and 4-gram counts around the
						// word.
						int frequencyOfNgram2nd = getFrequencyOfNgram2ndWord(fivegram,5)+getFrequencyOfNgram2ndWord(fivegram,4);
						System.out.println(" Freq of '"+splitNgram[1]+"' in this context:"+frequencyOfNgram2nd);
						for (;it1.hasNext();){
							 String word = it1.next();		  
							 // split[0] equals splitNgram[0] here because this branch runs only
							 // for the first window.
							 String testNgram = split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
							 System.out.print("\tTEST:"+testNgram+":");
							 int freq = getFrequencyOfNgram2ndWord(testNgram,5)+getFrequencyOfNgram2ndWord(testNgram,4);
							 System.out.println(freq);
							 if (freq>frequencyOfNgram2nd){
								    System.out.println("\t"+word+" seems to be a better word because its frequency is:"+freq);
									String [] sentenceSplit = line.split(" ");
									String sentenceTest="";
									for (int i=0;i<sentenceSplit.length;i++){
										if (i==ngramCount+1){
											sentenceTest+=word+" ";
										}
										else{
											sentenceTest+=sentenceSplit[i]+" ";
										}
									}
									sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
									List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
									float logProbCand = lm.scoreSentence(testList);
							    	System.out.println("Score of candidate sentence:"+sentenceTest+": "+logProbCand);
							    	// Accepted when logProbCand > logProb - 10. With logProb -40,
							    	// a candidate at -49 passes and one at -50 fails.
							    	if ((logProbCand+10>logProb) && grammarCheck(sentenceTest, ngramCount+1)){
							    		ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
							    		if (sug==null)
											sug = new ArrayList<String>();
										if (!sug.contains(word))
											sug.add(word);	
										suggestions.put(new Integer(ngramCount+1), sug);
							    	}
							 }
						}
					}
					//Third word of the fivegram
					System.out.println("Finding candidates for:"+splitNgram[2]);
					int frequencyOfNgram3rd = getFrequencyOfNgram3rdWord(fivegram,5)+getFrequencyOfNgram3rdWord(fivegram,4);
					System.out.println(" Freq of '"+splitNgram[2]+"' in this context:"+frequencyOfNgram3rd);
					for (Iterator<String> it2 = thirdWordConfList.iterator();it2.hasNext();){
						String word = it2.next();
						String testNgram = splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
						System.out.print("\tTEST:"+testNgram+":");
						int freq = getFrequencyOfNgram3rdWord(testNgram,5)+getFrequencyOfNgram3rdWord(testNgram,4);
						System.out.println(freq);
						if (freq>frequencyOfNgram3rd){
						    System.out.println("\t"+word+" seems to be a better word because its frequency is:"+freq);
							String [] sentenceSplit = line.split(" ");
							String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
								if (i==ngramCount+2){
									sentenceTest+=word+" ";
								}
								else{
									sentenceTest+=sentenceSplit[i]+" ";
								}
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
							float logProbCand = lm.scoreSentence(testList);
					    	System.out.println("Score of candidate sentence:"+sentenceTest+": "+logProbCand);
					    	if ((logProbCand+10>logProb) && grammarCheck(sentenceTest, ngramCount+2)){
					    		ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
					    		if (sug==null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);	
								suggestions.put(new Integer(ngramCount+2), sug);
					    	}
						}
					}
					// True for the first window as well when the sentence has exactly five words.
					if (ngramCount==fivegrams.size()-1){
						//Fourth word of the fivegram (only for the last fivegram)
						System.out.println("Finding candidates for:"+splitNgram[3]);
						//Frequency of the word in Google n-grams
						int frequencyOfNgram4th = getFrequencyOfNgram4thWord(fivegram,5)+getFrequencyOfNgram4thWord(fivegram,4);
						System.out.println(" Freq of '"+splitNgram[3]+"' in this context:"+frequencyOfNgram4th);
						for (Iterator<String> it2 = fourthWordConfList.iterator();it2.hasNext();){
							String word = it2.next();
							String testNgram = splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
							System.out.print("\tTEST:"+testNgram+":");
							int freq = getFrequencyOfNgram4thWord(testNgram,5)+getFrequencyOfNgram4thWord(testNgram,4);
							System.out.println(freq);
							if (freq>frequencyOfNgram4th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest="";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i==ngramCount+3){
										sentenceTest+=word+" ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);	
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								float logProbCand = lm.scoreSentence(testList);
						    	System.out.println("Score of candidate sentence:"+sentenceTest+": "+logProbCand);
						    	if ((logProbCand+10>logProb) && grammarCheck(sentenceTest, ngramCount+3)){
						    		ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
						    		if (sug==null)
										sug = new ArrayList<String>();
									if (!sug.contains(word))
										sug.add(word);	
									suggestions.put(new Integer(ngramCount+3), sug);
						    	}
							}
						}
												
						//Fifth word of the fivegram (only for the last fivegram)
						System.out.println("Finding candidates for:"+splitNgram[4]);
						//Frequency of the word in Google n-grams
						int frequencyOfNgram5th = getFrequencyOfNgram5thWord(fivegram,5)+getFrequencyOfNgram5thWord(fivegram,4);
						System.out.println(" Freq of '"+splitNgram[4]+"' in this context:"+frequencyOfNgram5th);
						for (Iterator<String> it2 = fifthWordConfList.iterator();it2.hasNext();){
							String word = it2.next();
							String testNgram = splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
							System.out.print("\tTEST:"+testNgram+":");
							int freq = getFrequencyOfNgram5thWord(testNgram,5)+getFrequencyOfNgram5thWord(testNgram,4);
							System.out.println(freq);
							if (freq>frequencyOfNgram5th){
								String [] sentenceSplit = line.split(" ");
								String sentenceTest="";
								for (int i=0;i<sentenceSplit.length;i++){
									if (i==ngramCount+4){
										sentenceTest+=word+" ";
									}
									else{
										sentenceTest+=sentenceSplit[i]+" ";
									}
								}
								sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);	
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								float logProbCand = lm.scoreSentence(testList);
						    	System.out.println("Score of candidate sentence:"+sentenceTest+": "+logProbCand);
						    	if ((logProbCand+10>logProb) && grammarCheck(sentenceTest, ngramCount+4)){
						    		ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
						    		if (sug==null)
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
				System.out.println("\n");
				for (int k=0;k<split.length;k++)
					System.out.print(k+":"+split[k]+" ");
				System.out.println();
				System.out.println("Suggestions:"+suggestions);
			    long time_end = System.currentTimeMillis();
		    	System.out.println("\nThe task has taken "+ ( time_end - time_start ) +" milliseconds");
		    	return suggestions;
			}
			s.close();	
		}	
		catch (Exception e){
			e.printStackTrace();
		}
		return null;
	 }
	 
	 /**
	  * Returns false when the candidate sentence, with a replacement at 0-based word position
	  * index, breaks one of the agreement rules below, and true otherwise.
	  */
	 private boolean grammarCheck(String sentence, int index){
		 try{
			 String[] sentenceSplit = sentence.split(" ");
			 String word ="";
			 String prevword = "";
			 if (sentenceSplit.length>index)
					word=sentenceSplit[index];
			 if (sentenceSplit.length>index && index-1>=0)
				 prevword=sentenceSplit[index-1];
			 
			 // The parser input gets "<root>" prepended, so parser token i is sentence word i-1.
			 // That is why index addresses the word before the replaced one and index+1 the
			 // replaced word itself.
			 String[] forms = new String("<root> "+sentence).split(" ");
			 SentenceData09 d = new SentenceData09();
			 d.init(forms);
			 d.plabels = new String[forms.length];
			 d.pheads = new int [forms.length];
			 d.pfeats = new String[forms.length];
			 d.lemmas = new String [forms.length];
			 d.plemmas = new String[forms.length];
			 
			 d = tbparser.apply(d);
			 
			 
			 String lemmaprev ="";
			 // plemmas[index] is the lemma of the word preceding the replaced word. For index 0 it
			 // is the lemma given to "<root>".
			 if (d.plemmas.length>index)
				 lemmaprev=d.plemmas[index];
			 
			 System.out.println(lemmaprev);
			 
			 System.out.println(word);
			 // After a form of haber the replacement must end in "do" but not "ndo". After estar
			 // it must end in "ndo". A candidate that breaks this is rejected.
			 if (lemmaprev.equals("haber") &&  (word.endsWith("ndo")))
				 return false;
			 
			 if (lemmaprev.equals("haber") &&  !(word.endsWith("do")))
				 return false;
			 
			 if (lemmaprev.equals("estar") &&  !(word.endsWith("ndo")))
				 return false;
			 
			 String featsprev ="";
			 String featsword ="";
			 int headprev=-1000;
			 // featsprev belongs to the preceding word and featsword to the replaced word. Both
			 // stay "" when the parser arrays are too short, and then no number rule can fire.
			 if (d.pfeats.length>index)
				 featsprev=d.pfeats[index];
			 if (d.pfeats.length>index+1)
				 featsword=d.pfeats[index+1];
			 // headprev == index+1 means the preceding word is attached to the replaced word. It
			 // stays -1000 when unavailable, which never matches a token.
			 if (d.pheads.length>index)
				 headprev = d.pheads[index];
			 System.out.println(featsprev);
			 System.out.println(featsword);
			 System.out.println(headprev);
			 if ((featsprev.contains("num=p")) && (featsword.contains("num=s")) && headprev==index+1)
				 return false;
			 // Adjacent words whose "num=" features disagree (plural next to singular, in either
			 // order) reject the candidate, whatever the head relation.
			 if ((featsprev.contains("num=p")) && (featsword.contains("num=s")))
				 return false;
			 if ((featsprev.contains("num=s")) && (featsword.contains("num=p")))
				 return false;
			 if ((featsprev.contains("num=s")) && (featsword.contains("num=p")) && headprev==index+1)
				 return false;
			 
			 
			 
			 System.out.println(prevword);
			 // A replacement ending in "s" is rejected unless the preceding word also ends in "s".
			 // This is also true when there is no preceding word, since prevword is then "".
			 if (word.endsWith("s") && !(prevword.endsWith("s")))
				 return false;
			 
			 // A replacement ending like a clitic is rejected if any token headed by it is itself
			 // one of the forms me, le, se or te.
			 if (word.endsWith("me") || word.endsWith("le") || word.endsWith("se") || word.endsWith("te")){
				 
				 // forms and pheads share the "<root>" offset, so forms[i] is the token whose head
				 // is pheads[i].
				 for (int i=0;i<d.pheads.length;i++){
					 if (d.pheads[i]==index+1 && 
							 (forms[i].equals("me") ||
							 forms[i].equals("le") ||
							 forms[i].equals("se") ||
							 forms[i].equals("te")))
						 return false;
				 }
			 }	
			 return true;
		 }
		 catch (Exception e){
			 return true;
		 }
	 }
	 
		private double logProb( List <String> files )
				throws IOException, FileNotFoundException {
			double prob = 0.0;
			for (String file : files) {
				InputStream is = file.equals("-") ? System.in : (file.endsWith(".gz") ? new GZIPInputStream(new FileInputStream(file)) : new FileInputStream(file));
				BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(is)));
				for (String line: Iterators.able(IOUtils.lineIterator(reader))) {
					List<String> words = Arrays.asList(line.trim().split("\\s+"));
					prob += lm.getLogProb(words);
				}
			}
			return prob;
		}
	 
	 @SuppressWarnings("unchecked")
	 private NgramLanguageModel<String> readBinary(final boolean isGoogleBinary, final String vocabFile, final String binaryFile) {
			Object o;
			if (isGoogleBinary) {
				o = LmReaders.readGoogleLmBinary(binaryFile, vocabFile);
			} else {
				o = LmReaders.readLmBinary(binaryFile);
			}
			return (NgramLanguageModel<String>) o;
		}
}
