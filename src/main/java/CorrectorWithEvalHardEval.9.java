import edu.berkeley.nlp.lm.NgramLanguageModel;
import edu.berkeley.nlp.lm.collections.Iterators;
import edu.berkeley.nlp.lm.io.IOUtils;
import edu.berkeley.nlp.lm.io.LmReaders;

import is2.data.SentenceData09;
import is2.transitionS2c.Parser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

public class CorrectorWithEvalHardEval {

	NgramLanguageModel<String> lm;
		ArrayList<String> stopWords;

		private Parser tbparser = null;

		public HashMap<Integer,ArrayList<String>> runCorrectorLM(String text){		
			try{
				Scanner s = new Scanner(text);
				HashMap<Integer,ArrayList<String>> suggestions= new HashMap<Integer,ArrayList<String>>();
		 		if (s.hasNext()){
		 			long start = System.currentTimeMillis();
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
		 				if (!fivegrams.contains(fivegram)){
		 					fivegrams.add(fivegram);
		 				}
		 			}
					Iterator<String> itfive=  fivegrams.iterator();
					
					int ngramCount=0;
					List<String> list = Arrays.asList(line.trim().split("\\s+"));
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
		try{
		String[] sentenceSplit= sentence.split(" ");
		String word="";
		String prevword="";
		if (sentenceSplit.length>index)
			word= sentenceSplit[index];
		if (sentenceSplit.length>index&& index-1>0)
			prevword=sentenceSplit[index-1];
		String[] forms= ("<root> "+sentence).split(" ");
	 	SentenceData09 d = new SentenceData09();									
	 	d.init(forms);
		
	 	d.plabels=new String[forms.length];													
		d.pheads=new int[forms.length];														
		d.pfeats = new String[forms.length];														
		d.lemmas = new String[forms.length];													
		d.plemmas = new String[forms.length];														
		d = tbparser.apply(d);	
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
				return true;
			}
			if (lemmaprev.equals("haber") && featsword.contains("mood=pastparticiple") && word.endsWith("ndo")){
				return false;
			}
			//You are cooking
			if (lemmaprev.equals("estar") && featsword.contains("mood=gerund") && word.endsWith("ndo")){
				return true;
			}
			if (lemmaprev.equals("estar") && featsword.contains("mood=gerund") && !word.endsWith("ndo")){
				return false;
			}
			
			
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
			return true;
		}
	}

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
