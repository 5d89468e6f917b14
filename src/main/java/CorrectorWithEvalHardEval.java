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

public class CorrectorWithEvalHardEval {
	HashMap<String, HashMap<String, Integer>> google5grams, google4grams, google3grams;
	HashMap<String, HashMap<String, ArrayList<String>>> confSets;
	String fileNgrams;
	NgramLanguageModel<String> lm;
	ArrayList<String> stopWords;
	private Parser tbparser = null;
	
	public CorrectorWithEvalHardEval(String fngrams, String fconfSets, String languagemodel, String vocab, String fileswords, String depParserModel){
		System.out.println("Loading stopwords");
		stopWords=loadStopWords(fileswords);
		System.out.println("Loading language model...");
		lm=readBinary(true, vocab,languagemodel);
		System.out.println("Loaded");
		
		String line="En la casa , convino con ellos";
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
		tbparser = new Parser(depParserModel); 
		System.out.println("Loaded");
		
		fileNgrams=fngrams;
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
	
	private ArrayList<String> loadStopWords(String fileswords){
		ArrayList<String> out=new ArrayList<String>();
		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(fileswords));
			String line;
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
	
	private void loadConfSets(String fconfSets){
		BufferedReader br ;
		try {
			br = new BufferedReader(new FileReader(fconfSets));
		
			String line;
			String word="";
			ArrayList<String> confSet= new ArrayList<String>();
			while (br.ready()){
				line=br.readLine();
				String[] split;
				String[] spList;
				if (line.startsWith("Word")){
					split=line.split(":");
					word=split[1];
					confSet = new ArrayList<String>();
				}
				if (line.startsWith("Lev: 1:")){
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
					String list = line.replaceAll("Anagramas:\\[", "");
					list=list.replaceAll("\\]", "");
					spList=list.split(", ");
					for (int i=0; i<spList.length; i++){
						if (!spList[i].isEmpty()){
							confSet.add(spList[i]);
						}
					}
				}
				if (line.startsWith("Combined")){
					
				}
				
				// an empty line closes the entry of the current word
				if (line.isEmpty() && !word.isEmpty()){
					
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
					confSets.put(String.valueOf(word.length())+word.substring(0, 1), hashList);
				}
			}
			br.close();
		} catch (Exception e) {e.printStackTrace();
		}
	}
	
	private void loadNgrams(String fngrams) {
		File folder = new File(fngrams);
		File[] files = folder.listFiles();
		
		for (int f=0; f<files.length;f++){
			try
			{
				InputStream fileStream = new FileInputStream( files[f].toString());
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
						for (int i=0; i<fs.length; i++){
							if (fs[i].contains("_") && !fs[i].isEmpty()){
								String[] split=fs[i].split("_");
								if (split != null && split.length>0){
									fs[i]=split[0];
								}
							}
							fs[i]=fs[i].toLowerCase();
							procNgram=procNgram+fs[i]+" ";
						}
						procNgram=procNgram.substring(0,procNgram.length()-1);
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
					else {
						String fivegram = lineSplit[0];
						String procNgram=fivegram;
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
		google3grams.put(firstKey, hash3);
	}
	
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
					for (int i=0; i<5; i++){
						if (fs[i].contains("_") && !fs[i].isEmpty()){
							String[] split=fs[i].split("_");
							fs[i]=split[0];
						}
						fs[i]=fs[i].toLowerCase();
						procNgram=procNgram+fs[i]+" ";
					}
					procNgram=procNgram.substring(0,procNgram.length()-1);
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
	
	private int getFrequencyOfNgram1stWord(String ngram, int n){
		Integer out=0;
		if (n==3){
			String[] procSplit=ngram.split(" ");
			ArrayList<String> trigrams = new ArrayList<String>();
			trigrams.add(procSplit[0]+" "+procSplit[1]+" "+procSplit[2]);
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

}
