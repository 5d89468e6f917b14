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

public class CorrectorWithEval {
	
	NgramLanguageModel <String> lm;
	ArrayList<String> stopWords;
	private Parser tbparser = null;

	public HashMap<Integer, ArrayList<String>> runCorrectorLM(String text){

		try {
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions=new HashMap<Integer, ArrayList<String>>();

			if (s.hasNext()) {
				long startTime = System.currentTimeMillis();
				String line = s.nextLine();
				System.out.println("-------------------------LM--------------------------");
				line=line.toLowerCase();
				ArrayList <String> fivegrams =new ArrayList <String> ();
				String[] split=line.split(" ");
				String fivegram;
				for(int i=0;i<split.length-4;i++){
					//obtain all 5-ngrams from text
					fivegram="";
					for(int j=i;j<5+i && j<split.length;j++){

						fivegram+=split[j]+" ";
					}
					fivegram=fivegram.substring(0,fivegram.length()-1);
					if(!fivegrams.contains(fivegram)) fivegrams.add(fivegram);
				}
				Iterator <String> itfive=fivegrams.iterator();
				int ngramCount=0;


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
								float logProbCand=lm.scoreSentence(testList);

								//only suggest vs. stopword if LM lower than with word:
								boolean check = true;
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
				return suggestions;

			}
			s.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}

	private boolean grammarCheck(String sentence, int index) {
		try{
			String[] sentenceSplit=sentence.split(" ");
			String word="";
			String prevword="";
			if(sentenceSplit.length>index) word=sentenceSplit[index];
			if(sentenceSplit.length>index && index-1>0) prevword=sentenceSplit[index-1];
			String [] forms=("<root> "+sentence).split(" ");
			SentenceData09 d=new SentenceData09();
			d.init(forms);

			d.plabels = new String[forms.length];
			d.pheads = new int[forms.length];
			d.pfeats = new String[forms.length];

			d.lemmas = new String[forms.length];
			d.plemmas = new String[forms.length];

			d = tbparser.apply(d);

			String lemmaprev="";
			if(d.plemmas.length>index) lemmaprev= d.plemmas[index];

			String featsprev="";
			String featsword ="";
			int headprev=-1000;
			int headword=-1000;
			if(d.pfeats.length>index) featsprev= d.pfeats[index];
			if(d.pfeats.length>index+1) featsword= d.pfeats[index+1];

			if(d.pheads.length>index) headprev= d.pheads[index];
			if(d.pheads.length>index+1) headword= d.pheads[index+1];


			if(lemmaprev.equals("haber") && featsword.contains("mood=pastparticiple") && !word.endsWith("ndo")) return true;
			if(lemmaprev.equals("haber") && featsword.contains("mood=pastparticiple") && word.endsWith("ndo")) return false;
			if(lemmaprev.equals("estar") && featsword.contains("mood=gerund") && word.endsWith("ndo")) return true;
			if(lemmaprev.equals("estar") && featsword.contains("mood=gerund") && !word.endsWith("ndo")) return false;

			if(lemmaprev.equals("haber") && word.endsWith("do") && !word.endsWith("ndo")) return true;
			if(lemmaprev.equals("estar") && word.endsWith("ndo") && (!word.endsWith("ado") || !word.endsWith("ido"))) return true;
			if(lemmaprev.equals("haber") && word.endsWith("ndo")) return false;
			if(lemmaprev.equals("estar") && ((word.endsWith("ado") || word.endsWith("ido")) )) return false;



			if(!(word.endsWith("me") || word.endsWith("le") || word.endsWith("se") || word.endsWith("te"))) return true;

			// reject when a clitic pronoun depends on the word
			for (int i=0;i<d.pheads.length;i++){
				if (d.pheads[i]==index+1) {
					if (forms[i].equals("me") || forms[i].equals("le") || forms[i].equals("se") || forms[i].equals("te")) return false;
				}
			}
			return true;

		}catch(Exception e){
			return true;
		}
	}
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

			for (final String line : Iterators.able(IOUtils.lineIterator(reader)))
			{
				final List<String> words = Arrays.asList(line.trim().split("\\s+"));
				prob += lm.getLogProb(words);
			}
		}
		return prob;
	}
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
